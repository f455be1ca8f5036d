/*
 * Text storage type that accepts several string forms through its constructors and forwards
 * layout-manager registration, edit tracking and attribute fixing to BaseNSTextStorage. It defines
 * NSTextStorageEditActions, the edit-kind type used by editedRangeChangeInLength and editedMask
 * here and received by NSLayoutManager.processEditingForTextStorage.... Its layout-manager list is
 * exposed through layoutManagers() exactly as the base returns it.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSAttributedString;
import com.gallaren.java.foundations.NSMutableString;
import com.gallaren.java.foundations.NSRange;
import com.gallaren.java.foundations.NSString;

import java.text.AttributedString;

import unnamed.BaseNSTextStorage;

public class NSTextStorage extends BaseNSTextStorage {

    /**
     * Each constructor hands its argument to the base constructor with the same parameter type, so
     * java.text.AttributedString, NSAttributedString, NSMutableString and NSString each reach a
     * separate base overload.
     */
    public NSTextStorage(){
        super();
    }
    public NSTextStorage(AttributedString attrString) {
        super(attrString);
    }
    public NSTextStorage(NSAttributedString attrString) {
        super(attrString);
    }
    public NSTextStorage(NSMutableString str) {
        super(str);
    }
    public NSTextStorage(NSString str) {
        super(str);
    }


    @Override
    public void addLayoutManager(NSLayoutManager aLayoutManager) {
        super.addLayoutManager(aLayoutManager);
    }

    /**
     * editedMask takes one enum constant, so attributes-plus-characters (1 | 2 = 3) has no value
     * of this type; delta is a signed int passed unchecked.
     */
    @Override
    public void editedRangeChangeInLength(NSTextStorageEditActions editedMask, NSRange newCharRange, int delta) {
        super.editedRangeChangeInLength(editedMask, newCharRange, delta);
    }

    @Override
    public void ensureAttributesAreFixedInRange(NSRange range) {
        super.ensureAttributesAreFixedInRange(range);
    }

    @Override
    public void invalidateAttributesInRange(NSRange range) {
        super.invalidateAttributesInRange(range);
    }

    /**
     * Like the other overrides, this adds no step before or after super, so any ordering between
     * it and editedRangeChangeInLength is set by the base class.
     */
    @Override
    public void processEditing() {
        super.processEditing();
    }

    @Override
    public void removeLayoutManager(NSLayoutManager aLayoutManager) {
        super.removeLayoutManager(aLayoutManager);
    }

    @Override
    public int changeInLength() {
        return super.changeInLength();
    }

    @Override
    public Object delegate() {
        return super.delegate();
    }

    @Override
    public NSTextStorageEditActions editedMask() {
        return super.editedMask();
    }

    @Override
    public NSRange editedRange() {
        return super.editedRange();
    }

    @Override
    public boolean fixesAttributesLazily() {
        return super.fixesAttributesLazily();
    }

    /**
     * The list is typed NSArray<Object>, so entries need casting by the caller.
     */
    @Override
    public NSArray<Object> layoutManagers() {
        return super.layoutManagers();
    }

    /**
     * Bit values come from shifts: 1 << 0 is 1 and 1 << 1 is 2, so OR-ing both getValue results
     * gives 3 and each kind can be tested with &; a third kind would take 1 << 2 = 4.
     */
    public static enum NSTextStorageEditActions {

        NSTextStorageEditedAttributes(1 << 0),
        NSTextStorageEditedCharacters (1 << 1);

        NSTextStorageEditActions(long value) {
            this.value = value;
        }
        long value;
        public long getValue() {
            return this.value;
        }
    }
}
