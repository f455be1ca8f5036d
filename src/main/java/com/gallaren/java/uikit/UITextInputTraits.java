/*
 * Declares the enums that a text-entry view uses for capitalisation, autocorrection, keyboard kind
 * and spell checking. Each getValue returns the ordinal, so the numbers follow declaration order
 * and change if a constant is inserted or moved.
 */
package com.gallaren.java.uikit;

/**
 * The text-input settings of a view that takes typed text, such as a search bar. The values of the
 * enums are their ordinals.
 */
public interface UITextInputTraits {

	public enum UITextAutocapitalizationType {
		/**
		 * None is 0, Words 1, Sentences 2 and AllCharacters 3.
		 */
		UITextAutocapitalizationTypeNone, UITextAutocapitalizationTypeWords, UITextAutocapitalizationTypeSentences, UITextAutocapitalizationTypeAllCharacters;

		public int getValue() {
			return ordinal();
		}
	}

	public enum UITextAutocorrectionType {
		UITextAutocorrectionTypeDefault, UITextAutocorrectionTypeNo, UITextAutocorrectionTypeYes;

		public int getValue() {
			return ordinal();
		}
	}

	public enum UIKeyboardType {
		/**
		 * The ordinals run from 0 to 10: Default is 0, URL 3, NumberPad 4, EmailAddress 7 and
		 * WebSearch 10.
		 */
		UIKeyboardTypeDefault, UIKeyboardTypeASCIICapable, UIKeyboardTypeNumbersAndPunctuation, UIKeyboardTypeURL, UIKeyboardTypeNumberPad,
		UIKeyboardTypePhonePad, UIKeyboardTypeNamePhonePad, UIKeyboardTypeEmailAddress, UIKeyboardTypeDecimalPad, UIKeyboardTypeTwitter, UIKeyboardTypeWebSearch;

		public int getValue() {
			return ordinal();
		}
	}

	public enum UITextSpellCheckingType {
		UITextSpellCheckingTypeDefault, UITextSpellCheckingTypeNo, UITextSpellCheckingTypeYes;

		public int getValue() {
			return ordinal();
		}
	}
}
