/*
 * Exposes view-printing operations as public methods that each forward their arguments unchanged
 * to ViewPrintFormatterBase, adding no state or checks of its own.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.coregraphics.CGRect;

import unnamed.ViewPrintFormatterBase;

public class UIViewPrintFormatter extends ViewPrintFormatterBase {

    public UIView view() {
        return super.view();
    }

    public void drawInRectForPageAtIndex(CGRect rect, int pageIndex) {
        super.drawInRectForPageAtIndex(rect,pageIndex);
    }

    /**
     * The page index is passed through unvalidated, so out-of-range handling is left to the base
     * class.
     */
    public CGRect rectForPageAtIndex(int pageIndex) {
        return super.rectForPageAtIndex(pageIndex);
    }

    public void removeFromPrintPageRenderer() {
        super.removeFromPrintPageRenderer();
    }
}
