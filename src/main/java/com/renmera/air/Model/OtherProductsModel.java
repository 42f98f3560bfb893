/*
 * Has a single constructor that sets all seven values, and getters read them back; no setters
 * exist, so an instance never changes after it is built.
 */
package com.renmera.air.Model;

/**
 * One row of the other-products list: id, title, subtitle, footer text, image, country and the
 * content (the product's web page) that its detail page opens.
 */
public class OtherProductsModel {
    private String productId;
    private String producttitle;
    private String productsudtitile;
    private String productfooterText;
    private String productImage;
    private String productCountry;
    private String productContent;

    /**
     * Arguments follow the field order: id, title, subtitle, footer text, image, country, content.
     * All seven are String, so the compiler cannot catch two swapped arguments; the values would
     * simply land in the wrong fields.
     */
    public OtherProductsModel(String productId, String producttitle, String productsudtitile, String productfooterText,
                              String productImage, String productCountry, String productContent) {
        this.productId = productId;
        this.producttitle = producttitle;
        this.productsudtitile = productsudtitile;
        this.productfooterText = productfooterText;
        this.productImage = productImage;
        this.productCountry = productCountry;
        this.productContent = productContent;
    }

    public String getProductId() {
        return productId;
    }

    public String getProducttitle() {
        return producttitle;
    }

    public String getProductsudtitile() {
        return productsudtitile;
    }

    public String getProductfooterText() {
        return productfooterText;
    }

    public String getProductImage() {
        return productImage;
    }

    /**
     * The product's web page, returned unchanged from the constructor for the detail view to open.
     */
    public String getProductContent() {
        return productContent;
    }
}
