/*
 * Keeps a set of characters as a string in insertion order, with no repeats when filled through
 * Include. Membership tests and removals search the string linearly. The overloads taking a set or
 * an iterable feed each character through the single-character Include or Exclude.
 */
package TorvaRa;

import RemObjects.Elements.ArrayUtils;

//***************************************************************************
// SetOfChar - simple set implementation for extended characters
//
// Notes:
//
// Current implementation uses a string for quick and dirty implementation
// of managing a list of unique characters. Improve space
// and speed by changing to Character Array and binary sorted search.
//***************************************************************************

public class SetOfChar {
	//This is the internal character list
	String fChars;

	/**
	 * Identical references, including two nulls, count as equal; otherwise EqualsTo decides when
	 * Utils.BothNonNil allows it, and the result is false if not.
	 */
	public static boolean EqualSets(SetOfInt aSet1, SetOfInt aSet2) {
		boolean Result = false;
		Result = (aSet1 == aSet2) ? true : !Utils.BothNonNil(aSet1, aSet2) ? false : aSet1.EqualsTo(aSet2);
		return Result;
	}

	public static SetOfChar CopySet(SetOfChar aSet) {
		SetOfChar Result = null;
		Result = aSet == null ? null : new SetOfChar(aSet);
		return Result;
	}

	//***************************************************************************
	// Constructors
	//***************************************************************************
	public SetOfChar() {
		fChars = "";
	}

	/**
	 * Sharing the string is enough, since edits assign a new string to fChars and leave the copy
	 * untouched.
	 */
	public SetOfChar(SetOfChar aSet) {
		fChars = aSet.fChars;
	}

	public SetOfChar(Iterable<Character> aChars) {
		this();
		if (aChars != null) {
			for (Character lChar : aChars) {
				// Null elements are added as the character '\0'.
				Include(lChar != null ? lChar.charValue() : '\0');
			}
		}
	}

	/**
	 * The string is taken as it is, so repeated characters stay and Exclude then removes only the
	 * first of them.
	 */
	public SetOfChar(String aString) {
		fChars = aString;
	}

	public void Include(char aChar) {
		if (!Contains(aChar)) {
			// Appending keeps insertion order; a null string is replaced by a new one holding just
			// this character.
			fChars = fChars == null ? Character.toString(aChar) : RemObjects.Elements.RTL.__Extensions.ToString(fChars) + Character.toString(aChar);
		}
	}

	public void Include(SetOfChar aSet) {
		Include(ArrayUtils.asIterable(RemObjects.Elements.RTL.String.ToCharArray__$mapped(aSet.fChars)));
	}

	public void Include(Iterable<Character> aChars) {
		if (aChars != null) {
			for (Character lChar : aChars) {
				Include(lChar != null ? lChar.charValue() : '\0');
			}
		}
	}

	public void Exclude(char aChar) {
		int lPos = fChars.indexOf(Character.toString(aChar), 0);
		if (lPos >= 0) {
			fChars = RemObjects.Elements.RTL.String.op_Addition(fChars.substring(0, lPos), fChars.substring(lPos + 1));
		}
	}

	public void Exclude(SetOfChar aSet) {
		Exclude(ArrayUtils.asIterable(RemObjects.Elements.RTL.String.ToCharArray__$mapped(aSet.fChars)));
	}

	public void Exclude(Iterable<Character> aChars) {
		if (aChars != null) {
			for (Character lChar : aChars) {
				Exclude(lChar != null ? lChar.charValue() : '\0');
			}
		}
	}

	public boolean Contains(char aChar) {
		boolean Result = false;
		int lPos = fChars.indexOf(Character.toString(aChar), 0);
		Result = lPos >= 0;
		return Result;
	}

	//***************************************************************************
	// Properties
	//***************************************************************************

	public String getChars() {
		return fChars;
	}

}
