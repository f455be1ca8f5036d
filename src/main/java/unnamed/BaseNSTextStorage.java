/*
 * Keeps the text as a SpannableStringBuilder in the inherited wrappedAttributedString, together
 * with the attached layout managers and the last edit reported. Every constructor copies its
 * source into a new builder. editedRangeChangeInLength records an edit, and processEditing
 * forwards it to each manager, passing the edited range as the invalidated range as well. The
 * casts mean the storage must be an NSTextStorage and every manager added must be a
 * BaseNSLayoutManager.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSAttributedString;
import com.gallaren.java.foundations.NSMutableString;
import com.gallaren.java.foundations.NSRange;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.NSLayoutManager;
import com.gallaren.java.uikit.NSTextStorage;

import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;

/**
 * Text for layout, held as an editable SpannableStringBuilder (getWrappedAttributedString). After
 * changing it, report the change with editedRangeChangeInLength: each report is processed at once,
 * and processEditing tells every layout manager of the storage to lay the text out again.
 */
public class BaseNSTextStorage extends NSAttributedString {

	/**
	 * Managers are notified in the order they were added. A manager added twice is kept twice, and
	 * one remove takes out only one of the entries.
	 */
	private final List<NSLayoutManager> layoutManagers = new ArrayList<NSLayoutManager>();
	private NSTextStorage.NSTextStorageEditActions editedMask;
	private NSRange editedRange = new NSRange(0, 0);
	private int changeInLength;
	protected Object delegate;

	public BaseNSTextStorage() {
		wrappedAttributedString = new SpannableStringBuilder();
	}

	/**
	 * Java attributes have no Android rendering, so only the characters are taken.
	 */
	public BaseNSTextStorage(AttributedString attrString) {
		StringBuilder text = new StringBuilder();
		AttributedCharacterIterator iterator = attrString.getIterator();
		// first() returns DONE for an empty string, so empty input gives an empty builder.
		for (char c = iterator.first(); c != AttributedCharacterIterator.DONE; c = iterator.next()) {
			text.append(c);
		}
		wrappedAttributedString = new SpannableStringBuilder(text);
	}

	public BaseNSTextStorage(NSAttributedString attrString) {
		// When the wrapped text is Spanned, the builder copies its spans as well as its
		// characters.
		wrappedAttributedString = new SpannableStringBuilder(attrString.getWrappedAttributedString());
	}

	public BaseNSTextStorage(NSMutableString str) {
		wrappedAttributedString = new SpannableStringBuilder(str.getWrappedString());
	}

	public BaseNSTextStorage(NSString str) {
		wrappedAttributedString = new SpannableStringBuilder(str.getWrappedString());
	}

	public void addLayoutManager(NSLayoutManager aLayoutManager) {
		layoutManagers.add(aLayoutManager);
		((BaseNSLayoutManager) aLayoutManager).setTextStorage((NSTextStorage) this);
	}

	public void removeLayoutManager(NSLayoutManager aLayoutManager) {
		// The manager's storage link is cleared only when the manager was attached here. Removing
		// a manager that is not in the list leaves its link alone.
		if (layoutManagers.remove(aLayoutManager)) {
			((BaseNSLayoutManager) aLayoutManager).setTextStorage(null);
		}
	}

	/**
	 * newCharRange is the range the edit now covers and delta the change in length.
	 */
	public void editedRangeChangeInLength(NSTextStorage.NSTextStorageEditActions editedMask, NSRange newCharRange, int delta) {
		this.editedMask = editedMask;
		// Copied, so the caller can go on reusing its own NSRange.
		editedRange = new NSRange(newCharRange.location, newCharRange.length);
		changeInLength = delta;
		// Edits are not batched: every report reaches the managers at once, so three edits cause
		// three relayout calls.
		processEditing();
	}

	/**
	 * Android spans need no fixing (no font substitution happens here), so there is nothing to do.
	 */
	public void ensureAttributesAreFixedInRange(NSRange range) {
	}

	public void invalidateAttributesInRange(NSRange range) {
		ensureAttributesAreFixedInRange(range);
	}

	public void processEditing() {
		// Iterates over a copy, so a manager may add or remove managers during its call without a
		// ConcurrentModificationException.
		for (NSLayoutManager layoutManager : new ArrayList<NSLayoutManager>(layoutManagers)) {
			layoutManager.processEditingForTextStorageEditedRangeChangeInLengthInvalidatedRange((NSTextStorage) this,
					editedMask, editedRange, changeInLength, editedRange);
		}
	}

	public int changeInLength() {
		return changeInLength;
	}

	public Object delegate() {
		return delegate;
	}

	/**
	 * The kind, range and length change of the last edit reported; null before any.
	 */
	public NSTextStorage.NSTextStorageEditActions editedMask() {
		return editedMask;
	}

	public NSRange editedRange() {
		return editedRange;
	}

	public boolean fixesAttributesLazily() {
		return false;
	}

	public NSArray<Object> layoutManagers() {
		// The list is copied first, so changing the returned array does not change which managers
		// are notified.
		return new NSArray<Object>(new ArrayList<Object>(layoutManagers));
	}
}
