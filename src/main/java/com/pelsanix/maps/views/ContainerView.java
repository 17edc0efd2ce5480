/*
 * Operations that a hosting screen provides for its toolbar, header, image and floating button,
 * including a read of the image's current vertical position.
 */
package com.pelsanix.maps.views;

public interface ContainerView {

    void showToolbar();
    void hideToolbar();
    void translateImageView(float imageToTranslatePosY);
    void setImageToTop(int heightPortrait);
    void setFloatingButtonPosY(int val);
    void changeToolbarColor(int id);
    void changeButtonState(boolean enabled);
    void selectedHeader();
    void unselectedHeader();
    void setToolbarTitle(boolean b);

    void showFloatingButton();
    void hideFloatingButton();

    void hideImage();
    void showImage();

    float getImageCurrentYPos();
}
