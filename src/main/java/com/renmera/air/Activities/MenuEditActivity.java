/*
 * Lets the user manage which news-tag categories are selected and in what order, stored in the
 * news-tag content provider. A radio group switches between two modes. One mode lists the selected
 * tags by tagorder in a drag-to-reorder list, where a tap removes the tag. The other lists the
 * unselected tags grouped by category, with sticky headers and a search box, where a tap adds the
 * tag. Every change writes the selected flag and tagorder through setSelectedStatus, and the
 * shared tagList field always backs whichever adapter is showing. On back, editStatus tells the
 * caller whether anything changed.
 */
package com.renmera.air.Activities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renmera.air.Adapters.MenuAddAdapter;
import com.renmera.air.Adapters.MenuEditAdapter;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.NewsTag.Tag;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.MenuAddClickCallBack;
import com.renmera.air.Utils.Interfaces.MenuEditClickCallBack;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;

public class MenuEditActivity extends AppCompatActivity {

    private String  TAG = "MenuEditActivity";
    private ImageView mBackArrow;
    private TextView mtoolBarTilte;
    private ImageView toolBarLogo, mbackarrow;
    private Toolbar toolbar;
    private RadioGroup radioGroup;
    private EditText searchCategories;
    private ArrayList<String> itemList = new ArrayList<>();
    /**
     * Distinct categories in ascending order, filled once in onCreate; a category's index in this
     * list becomes the number attached to each unselected tag of that category.
     */
    private ArrayList<String> categoryList = new ArrayList<>();
    private AppBarLayout appbar;
    public RecyclerView list;
    private TextView instructionText;
    private StickyRecyclerHeadersDecoration headersDecor;
    MenuAddAdapter menuAddAdapter;
    MenuEditAdapter menuEditAdapter;
    /**
     * tagList is the list shown by the current adapter; tempTagList keeps the full unselected list
     * so that search filtering can always start from every unselected tag.
     */
    private ArrayList<Tag> tagList, tempTagList;
    MenuEditClickCallBack menuEditClickCallBack;
    MenuAddClickCallBack menuAddclickCallBack;
    ItemTouchHelper itemTouchHelper;
    /**
     * Kept as the strings "false" or "true" and returned to the caller as the "categoryrefresh"
     * extra.
     */
    String editStatus = "false";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_edit);

        // Must run before the user can switch to add mode, because fetchUnselectedNewsTagFromDB
        // loops over categoryList and would return nothing if it were empty.
        fetchCategoryFromDB();
        setToolbar();
        initLayout();
        // setlayout uses mBackArrow, which setToolbar assigns, so setToolbar must run first.
        setlayout();
        tagList = fetchSelectedNewsTagFromDB();


        list.setLayoutManager(new LinearLayoutManager(this));
        // Dragging is enabled here because the screen opens in my-categories mode; add mode
        // detaches the helper.
        itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(list);


        if (tagList.size() > 0) {
            instructionText.setText("Hold down and move to reorder.");
        } else {
            instructionText.setText("Your added categories will be displayed here.");

        }


    }

    private void setlayout() {
        mBackArrow.setColorFilter(getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initLayout() {

        mbackarrow = findViewById(R.id.ic_back_arrow);
        radioGroup = findViewById(R.id.radio_group);
        searchCategories = findViewById(R.id.edtSearchCategories);
        list = findViewById(R.id.list);
        instructionText = findViewById(R.id.instruction_text);
        searchCategories.setVisibility(View.GONE);

        // Removal order: clear the tag's selected flag, delete its articles, drop it from the
        // list, then renumber the rest. For example, removing B from [A, B, C] leaves A with
        // tagorder 0 and C with tagorder 1.
        menuEditClickCallBack = (tag, currentPpsition, view) -> {
            Toast.makeText(this, tag.getName() + " removed from my categories.", Toast.LENGTH_SHORT).show();
            setSelectedStatus(tag.getName(), false, null);
            deletefromArticletable(tag.getName());
            tagList.remove(currentPpsition);
            reorderSelectedTags(tagList);
            menuEditAdapter.setTag(tagList);

            if (tagList.size() > 0) {
                instructionText.setText("Hold down and move to reorder.");
            } else {
                instructionText.setText("Your added categories will be displayed here.");
            }
            editStatus = "true";
        };

        menuAddclickCallBack = (tag, view) -> {
            // at most 20 categories can be selected
            if (getSelectedCount() == 20) {

                showFullDialog();
            } else {
                Toast.makeText(this, tag.getName() + " added to my categories.", Toast.LENGTH_SHORT).show();
                // The new tag's tagorder is the current selected count, so it goes to the end.
                // With 5 selected (orders 0–4), it gets order 5.
                setSelectedStatus(tag.getName(), true, getSelectedCount());
                tagList.remove(tag);
                // Removing the tag from the full list keeps it out of later search results. When
                // no filter is active both fields point to the same list, so this second remove
                // does nothing.
                tempTagList.remove(tag);
                menuAddAdapter.setTag(tagList);
                // Clearing the search text fires onTextChanged, and filter then refills the
                // visible list from tempTagList.
                if (tagList.size() == 0) {
                    searchCategories.setText("");

                    hideSoftKeyboard(MenuEditActivity.this);
                }

            }
            // Set even when the limit dialog was shown instead of adding the tag.
            editStatus = "true";
        };

        menuEditAdapter = new MenuEditAdapter(this, fetchSelectedNewsTagFromDB(), menuEditClickCallBack);
        list.setAdapter(menuEditAdapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_mycategories:
                        // Clearing the text goes through filter first, because menuAddAdapter is
                        // already set by then.
                        if (!searchCategories.getText().toString().isEmpty()) {
                            searchCategories.setText("");
                            hideSoftKeyboard(MenuEditActivity.this);
                        }
                        tagList = fetchSelectedNewsTagFromDB();
                        searchCategories.setVisibility(View.GONE);
                        menuEditAdapter = new MenuEditAdapter(getApplicationContext(), tagList, menuEditClickCallBack);
                        // The selected-tag list has no category headers, so the decoration added
                        // in add mode is removed here.
                        list.removeItemDecoration(headersDecor);
                        list.setAdapter(menuEditAdapter);
                        itemTouchHelper.attachToRecyclerView(list);
                        instructionText.setVisibility(View.VISIBLE);


                        if(tagList.size() > 0){
                            instructionText.setText("Hold down and move to reorder.");
                        }else{
                            instructionText.setText("Your added categories will be displayed here.");
                        }


                        break;

                    case R.id.radio_button_editCategories:


                        // Re-queried on each switch so tags removed in the other mode appear here.
                        tagList = fetchUnselectedNewsTagFromDB();
                        searchCategories.setVisibility(View.VISIBLE);
                        menuAddAdapter = new MenuAddAdapter(getApplicationContext(), tagList, menuAddclickCallBack);
                        // A new decoration is made on every switch to add mode. The other branch
                        // removes it, so only one is attached at a time.
                        headersDecor = new StickyRecyclerHeadersDecoration(menuAddAdapter);
                        list.addItemDecoration(headersDecor);
                        list.setAdapter(menuAddAdapter);
                        // Passing null detaches the drag helper, so unselected tags can't be
                        // reordered.
                        itemTouchHelper.attachToRecyclerView(null);
                        // Keeps a reference to the full unselected list before any filtering
                        // replaces tagList.
                        tempTagList = tagList;

                        instructionText.setVisibility(View.GONE);

                        break;
                }
            }
        });

        searchCategories.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before add mode has been opened does nothing, because filter needs the
                // add adapter.
                if (menuAddAdapter != null)
                    filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setToolbar() {

        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The default title and navigation icon are hidden. The centred TextView shows the
            // title instead.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);
            mtoolBarTilte = findViewById(R.id.toolbar_centert_text);
            toolBarLogo = findViewById(R.id.home_icon);
            mtoolBarTilte.setVisibility(View.VISIBLE);
            mtoolBarTilte.setText("Edit Categories");

        }

        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK; only the extra says whether the categories were edited.
        Intent backIntent = new Intent();
        backIntent.putExtra("categoryrefresh", editStatus);
        setResult(RESULT_OK, backIntent);
        finish();
    }

    private void fetchCategoryFromDB() {
        Cursor c = null;
        try {
            // The projection "Distinct category" with an ascending sort gives each category once,
            // in alphabetical order.
            c = getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_TAG_CONTENT_URI, new String[]{"Distinct category"}, null, null, "category ASC");
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    categoryList.add(c.getString(c.getColumnIndex("category")));
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            Helper.getInstance().Log_error(TAG, "Error " + ex);
            ex.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
    }

    /**
     * Queries once per category in categoryList order, sorted by name within each, so the tags
     * come out grouped by category. If the categories are [Business, Sports], Business tags carry
     * "0" and Sports tags carry "1".
     */
    private ArrayList<Tag> fetchUnselectedNewsTagFromDB() {

        ArrayList<Tag> arrayList = new ArrayList<>();
        int categoryNo = 0;
        Cursor c = null;
        try {
            for (String category : categoryList) {
                itemList = new ArrayList<>();
                String selection = "category = ? AND selected != ?";
                String[] selectionArgs = new String[]{category, "1"};
                c = getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_TAG_CONTENT_URI, null, selection, selectionArgs, "name ASC");
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    do {
                        arrayList.add(new Tag(c.getString(c.getColumnIndex("category")),
                                c.getString(c.getColumnIndex("name")),
                                c.getString(c.getColumnIndex("tagorder")),
                                c.getString(c.getColumnIndex("selected")),
                                Integer.toString(categoryNo))
                        );
                    } while (c.moveToNext());
                }
                // Each per-category cursor is closed and set to null, so finally closes only a
                // cursor left open by an exception inside the loop.
                c.close();
                c = null;
                categoryNo++;
            }

        } catch (Exception ex) {
            Helper.getInstance().Log_error(TAG, "Error " + ex);
            ex.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }

        return arrayList;
    }


    private ArrayList<Tag> fetchSelectedNewsTagFromDB() {
        ArrayList<Tag> arrayList = new ArrayList<>();
        Cursor c = null;
        try {
            itemList = new ArrayList<>();
            String selection = "selected = ?";
            String[] selectionArgs = new String[]{"1"};
            // Sorted by tagorder so the list shows the order saved by reorderSelectedTags and the
            // add callback.
            c = getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_TAG_CONTENT_URI, null, selection, selectionArgs, "tagorder ASC");
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    arrayList.add(new Tag(c.getString(c.getColumnIndex("category")),
                            c.getString(c.getColumnIndex("name")),
                            c.getString(c.getColumnIndex("tagorder")),
                            c.getString(c.getColumnIndex("selected")),
                            null)
                    );
                } while (c.moveToNext());
            }

        } catch (Exception ex) {
            Helper.getInstance().Log_error(TAG, "Error " + ex);
            ex.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return arrayList;
    }


    /**
     * Updates only when a row with this name exists. Selecting stores "1" with the given order;
     * deselecting stores "0" with an empty tagorder.
     */
    private void setSelectedStatus(String tagName, Boolean selected, Integer order) {
        ContentValues cv = new ContentValues();
        String selectionBookmarks = "name = ? ";
        String selection = "selected";
        String[] parentselectionArgs = {tagName};
        String columnToProject[] = {
                "selected"
        };
        try {
            Cursor c = getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_TAG_CONTENT_URI, columnToProject, selectionBookmarks, parentselectionArgs, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                String value = c.getString(0);
                if (selected) {
                    cv.put(selection, "1");
                    cv.put("tagorder", order);
                } else {
                    cv.put(selection, "0");
                    cv.put("tagorder", "");
                }

                // The update matches on name, so every row with that name is changed.
                getContentResolver().update(AIRDatabase.NEWS_TAG_CONTENT_URI, cv, selectionBookmarks, parentselectionArgs);

            }
            c.close();
        } catch (Exception e) {
            Helper.getInstance().Log_error("BOOKMERK", e.toString());
        }
    }


    private void deletefromArticletable(String tagname) {
        try {
            String delete_Article_Where = "article_tag = ?";
            String[] delete_Article_Args = new String[]{tagname};
            // Removes every stored article whose article_tag equals the removed tag's name.
            getContentResolver().delete(AIRDatabase.ARTICLE_CONTENT_URI, delete_Article_Where, delete_Article_Args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts the rows whose selected value is "1"; returns 0 if the query throws.
     */
    public Integer getSelectedCount() {
        ArrayList<Tag> arrayList = new ArrayList<>();
        Cursor c = null;
        try {
            itemList = new ArrayList<>();
            String selection = "selected = ?";
            String[] selectionArgs = new String[]{"1"};
            c = getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_TAG_CONTENT_URI, null, selection, selectionArgs, "name ASC");
            return c.getCount();

        } catch (Exception ex) {
            Helper.getInstance().Log_error(TAG, "Error " + ex);
            ex.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return 0;
    }

    /**
     * Renumbers from 0 in list order, writing each tag with its own query and update. A list of n
     * tags ends with orders 0 to n-1.
     */
    private void reorderSelectedTags(ArrayList<Tag> tagList) {
        int order = 0;
        for (Tag tag : tagList)
            setSelectedStatus(tag.getName(), true, order++);

    }

    /**
     * Matches a trimmed, case-insensitive substring of each tag name against the trimmed query, so
     * "spo" matches "Sports". An empty query shows the full unselected list again.
     */
    private void filter(CharSequence s) {
        tagList = new ArrayList<>();

        if (!TextUtils.isEmpty(s)) {

            for (Tag tag : tempTagList) {
                if (tag.getName().trim().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                    tagList.add(tag);
                }
            }
            Log.d("filter", "if");


        } else {
            Log.d("filter", "else");
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(MenuEditActivity.this.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard once the query becomes empty.
            imm.toggleSoftInput(1, 0);

            tagList.addAll(tempTagList);
        }
        menuAddAdapter.setTag(tagList);
    }

    public void showFullDialog() {

        // The dialog can't be cancelled by a back press or an outside tap; only its Dismiss button
        // closes it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.RedBaseAlertDialogStyle);
        // set title
        dialogBuilder.setTitle(("Edit Categories"));

        // set dialog message
        dialogBuilder
                .setMessage("You've reached the limit. Remove some from My Categories to make space.")
                .setCancelable(false)
                .setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });


        // create alert dialog
        AlertDialog alertDialog = dialogBuilder.create();

        // show it
        alertDialog.show();
    }


    /**
     * Hides the soft keyboard for the window of the view that currently has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Drag is allowed in all four directions; the swipe flags are 0, so swiping does nothing.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Called for each neighbour the dragged item passes, so a long drag is a chain of
            // adjacent swaps. Dragging C to the top of [A, B, C] gives [A, C, B], then [C, A, B].
            Collections.swap(tagList, fromPosition, toPosition);
            list.getAdapter().notifyItemMoved(fromPosition, toPosition);
            editStatus = "true";


            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs when the drag ends and saves the final positions as tagorder. After the example
            // above, C becomes 0, A 1 and B 2.
            reorderSelectedTags(tagList);
            menuEditAdapter.setTag(tagList);
        }
    };


}
