/*
 * Callback reporting the new position after a carousel is scrolled.
 */
package com.renmera.air.Utils.Interfaces;

public interface CarouselScrollCallback {
    void OnCarouselScrolledListener(int newPosition);
}
