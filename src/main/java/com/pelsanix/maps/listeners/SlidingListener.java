/*
 * Drives the UI around a sliding panel from SlidingUpPanelLayout callbacks: header state, toolbar
 * visibility and colour, a background image position and a floating button, all through
 * ContainerView. The constructor reads the parent top margin and the background image height, then
 * sets the panel's anchor point from them. For each slide, onPanelSlide updates header, toolbar,
 * image and button in that order and records the offset last, so the direction checks compare
 * against the previous callback's offset. The anchored, collapsed, expanded and hidden callbacks
 * snap the image and toolbar to their end positions.
 */
package com.pelsanix.maps.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.pelsanix.R;
import com.pelsanix.maps.views.ContainerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SlidingListener implements SlidingUpPanelLayout.PanelSlideListener {
  /**
   * Slide offset above which the floating button stays hidden.
   */
  public static final float OFFSET_HIDE_FLOATING_BUTTON = 0.7f;
  /**
   * Values returned by getSlidingDirection and kept in slidingDirection.
   */
  public static final int SLIDE_UP     = 1;
  public static final int SLIDE_DOWN   = -1;
  public static final int NO_SLIDE     = 0;

  public ContainerView     view;
  public SlidingUpPanelLayout slidePanel;
  public RelativeLayout parent;
  public int  parentTopMargin;
  public int  toolbarHeight;
  public int  imageHeight;
  /**
   * Offset from the last onPanelSlide call; it is 0 until the first call.
   */
  public float previousOffset;
  public int slidingDirection;
  public ImageView backImage;

  /**
   * parent must be set before loadParentTopMargin, and both loads must run before
   * calculateAnchorPoint, which uses imageHeight and parentTopMargin. Heights are read from the
   * layout as it stands at construction time.
   */
  public SlidingListener(ContainerView v, SlidingUpPanelLayout slidingObject, int toolbarHeight) {
    parent = (RelativeLayout) slidingObject.getParent();
    view = v;
    slidePanel = slidingObject;
    this.toolbarHeight = toolbarHeight;
    loadParentTopMargin();
    loadBackImageHeight();
    calculateAnchorPoint();
  }

  // region private methods
  private void calculateAnchorPoint() {
    float totalPanelSlidingHeight = slidePanel.getHeight() - slidePanel.getPanelHeight();
    // Fraction of the sliding range left after the image and margin. E.g. panel 1000, collapsed
    // height 200, image 300 and margin 100 give (800-300-100)/800 = 0.5.
    float anchorPoint = (totalPanelSlidingHeight - imageHeight - parentTopMargin) / totalPanelSlidingHeight;
    slidePanel.setAnchorPoint(anchorPoint);
  }

  private float getAnchorPoint() {
    return slidePanel.getAnchorPoint();
  }

  @SuppressWarnings("SuspiciousNameCombination")
  private int getSlidingDirection(float slideOffset) {
    slidingDirection = NO_SLIDE;
    if (previousOffset < slideOffset)
      slidingDirection = SLIDE_UP;
    else if (previousOffset > slideOffset)
      slidingDirection = SLIDE_DOWN;
    return slidingDirection;
  }

  private void loadBackImageHeight() {

    RelativeLayout root = (RelativeLayout) slidePanel.findViewById(R.id.mapFragmentRoot);
    backImage = (ImageView) root.findViewById(R.id.background_image);
    imageHeight = backImage.getHeight();
  }

  private void loadParentTopMargin() {
    RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
    // abs makes a negative top margin count as a positive height.
    parentTopMargin = Math.abs(parentParams.topMargin);
  }

  private void manageFloatingButton(View panel, float slideOffset) {
    // The first branch covers sliding down onto exactly the threshold. E.g. previous 0.75 and
    // current 0.7 show the button, while previous 0.7 and current 0.7 give NO_SLIDE and fall
    // through to the hide branch.
    if (previousOffset >= OFFSET_HIDE_FLOATING_BUTTON && slideOffset <= OFFSET_HIDE_FLOATING_BUTTON && getSlidingDirection(slideOffset) == SLIDE_DOWN) {
      view.showFloatingButton();
      view.setFloatingButtonPosY(panel.getTop());
    } else if (slideOffset < OFFSET_HIDE_FLOATING_BUTTON) {
      view.showFloatingButton();
      view.setFloatingButtonPosY(panel.getTop());
    } else {
      view.hideFloatingButton();
    }
  }

  private void manageImage(View panel, float slideOffset) {
    float imageCurrentY = view.getImageCurrentYPos();
    float diff = Math.abs(panel.getTop());
    // toolbarPos is the Y at which the image is pinned to the top.
    int toolbarPos = slidePanel.getTop() + parentTopMargin;

    // getSlidingDirection is called twice, but both calls compare the same two offsets and return
    // the same value; NO_SLIDE leaves the image untouched.
    if (getSlidingDirection(slideOffset) == SLIDE_UP) {
      if (imageCurrentY <= toolbarPos) {
        // we have to set it on top
        view.setImageToTop(toolbarPos);
      } else {
        // The shift scales with slideOffset/anchorPoint: at an offset equal to the anchor point,
        // the image sits a full |panel top| above the panel's Y.
        float endPos = (ViewCompat.getY(panel) - ((slideOffset * diff) / getAnchorPoint()));
        view.translateImageView(endPos);
      }

    } else if (getSlidingDirection(slideOffset) == SLIDE_DOWN) {
      // Once the offset is at or past the anchor point, sliding down keeps the image pinned.
      if (slideOffset >= getAnchorPoint()) {
        // we have to set it on top
        view.setImageToTop(toolbarPos);
      } else {
        float endPos = (ViewCompat.getY(panel) + parentTopMargin) - ((slideOffset * diff) / getAnchorPoint());
        view.translateImageView(endPos);
      }
    }
  }

  private void manageToolbar(View panel, float slideOffset) {
    // Below the anchor the toolbar is hidden. Above it, the title and corporate colour appear once
    // the panel top is within half a toolbar of the margin. E.g. margin 100 and toolbar 57 switch
    // at top 128, because of integer division.
    if (slideOffset < getAnchorPoint()) {
      view.hideToolbar();
    } else {
      if (panel.getTop() > parentTopMargin + toolbarHeight / 2) {
        view.showToolbar();
        view.changeToolbarColor(android.R.color.transparent);
        view.setToolbarTitle(false);
      } else {
        view.setToolbarTitle(true);
        view.changeToolbarColor(R.color.toxo_corporate);
      }
    }
  }

  private void setPreviousOffset(float previousOffset) {
    this.previousOffset = previousOffset;
  }

  private void translateImageToTop() {
    // send it on top unless the panel is being dragged.
    if (slidePanel.getPanelState() != SlidingUpPanelLayout.PanelState.DRAGGING) {
      view.setImageToTop(slidePanel.getTop() + parentTopMargin);
    }
  }
  // endregion

  public void updateHeaderState(float slideOffset) {
    // Any positive offset selects the header; an offset of exactly 0 unselects it.
    if (slideOffset > 0.0F) {
      view.selectedHeader();
    } else {
      view.unselectedHeader();
    }
    view.changeButtonState(slideOffset > 0.0F);
  }

  // region sliding listener
  @Override
  public void onPanelAnchored(View panel) {
    translateImageToTop();
    view.changeToolbarColor(android.R.color.transparent);
    view.showToolbar();
  }

  @Override
  public void onPanelCollapsed(View panel) {
    view.showImage();
    view.hideToolbar();
    // Collapsed: the image is shown and pinned at the panel's top.
    view.setImageToTop(panel.getTop());
  }

  @Override
  public void onPanelSlide(View panel, float slideOffset) {
    updateHeaderState(slideOffset);
    manageToolbar(panel, slideOffset);
    manageImage(panel, slideOffset);
    manageFloatingButton(panel, slideOffset);
    setPreviousOffset(slideOffset);
  }

  @Override
  public void onPanelExpanded(View panel) {
    translateImageToTop();
  }

  @Override
  public void onPanelHidden(View panel) {
    // Hidden: the floating button and image are removed, and the toolbar is shown in the corporate
    // colour.
    view.hideFloatingButton();
    view.hideImage();
    view.changeToolbarColor(R.color.toxo_corporate);
    view.showToolbar();
  }
  // endregion
}
