package com.gallaren.java.uikit;

/**
 * Manage the distances from the edges of a rectangle 
 *
 */
public class UIEdgeInsets {

  public float top, // specify the distance from the top edge
      left, // specify the distance from the left edge
      bottom, // specify the distance from the bottom edge
      right; // specify the distance from the right edge

  /**
   * The no-argument form leaves all four insets at 0.
   */
  public UIEdgeInsets() {
    super();
  }

  public UIEdgeInsets(float top, float left, float bottom, float right) {
    super();
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  /**
   * The doubles are narrowed to float, so any precision beyond float is lost; 0.1 is stored as the
   * nearest float.
   */
  public UIEdgeInsets(double top, double left, double bottom, double right) {
    super();
    this.top = (float) top;
    this.left = (float) left;
    this.bottom = (float) bottom;
    this.right = (float) right;
  }

}
