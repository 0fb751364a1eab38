package com.brivatix.share.pubutil;

import java.util.Hashtable;
import java.util.Stack;

/**
 * Lexer for text containing <myna:name ...> and </myna:name> tags. It splits the text into text,
 * myna and end-myna tokens, then returns endAllToken at the end. Inside a myna tag, the current
 * delimiter also ends a text token. One token can be held back and returned on the next call.
 */
public class MyNaLex {
    public static final int noToken = -1;
    public static final int textToken = 0;
    public static final int mynaToken = 1;
    public static final int endMynaToken = 2;
    public static final int endAllToken = 3;

    public static String defaultDelim = "|";

    private StringBuffer sBuff = null;
    private String theString = null;
    private int sBuffLength;
    private int curLoc;
    private int tokenType;
    private int tokenStart;
    private int tokenEnd;
    private Hashtable tokenProps = null;
    /**
     * Indexed by 1 + token type because noToken is -1. For example, noToken maps to index 0 and
     * endAllToken (3) maps to index 4.
     */
    public static String tokTypeNames[] = { "noToken", "textToken", "mynaToken",
	"endMynaToken", "endAllToken" };

    private int pushbackTokenType;
    private int pushbackTokenStart;
    private int pushbackTokenEnd;
    private Hashtable pushbackTokenProps;

    private String currentDelimiter;
    private Stack delimStack;

    Logger lg = new Logger();
    private static boolean logOn = false;

    public MyNaLex(StringBuffer buff) {
	// This class provides lexical analysis methods for myna tags.
	// It takes a string and parses it in various ways.

	sBuff = buff;
	if (sBuff == null) {
	    lg.logIt("null string buff for MyNaLex");
	    sBuff = new StringBuffer();
	}

	// Scanning reads sBuff.charAt while token text comes from this snapshot, so both must hold the
	// same characters; the buffer should not change after construction.
	theString = sBuff.toString();
	sBuffLength = theString.length();
	curLoc = 0;
	tokenStart = 0;
	tokenEnd = 0;
	tokenType = noToken;
	tokenProps = null;
	currentDelimiter = null;
	delimStack = null;
	// noToken in pushbackTokenType means no token is waiting to be returned.
	this.pushbackTokenType = noToken;
    }

    public int getTokenStart() {
	// return the location in this.theString of the start of the
	// most recent token detected by getToken()
	return tokenStart;
    }

    public int getTokenEnd() {
	// return the location in this.theString of the end of the
	// most recent token detected by getToken()
	return tokenEnd;
    }

    public int getTokenType() {
	// return the type of the most recent token detected by
	// getToken()
	return tokenType;
    }

    public Hashtable getTokenProps() {
	// return the Hashtable of properties of the tag from the
	// most recent method:
	//	getToken()
	return tokenProps;
    }

    public int setToken(int lo, int hi, int tType, Hashtable tProps) {
	// set the properties of a recently detected token.  The
	// following meanings are assumed:
	//	mynaToken: this is a &lt;myna: ... &gt; token
	//	endMynaToken: this is an &lt/myna: ... &gt; token
	//	textToken: this is normal text for the page
	// For mynaToken tags: lo is the location just after the '&lt;';
	// hi is the end of the tag name.
	// For endMynaToken tags: lo is the location just after the '&lt;/';
	// hi is the end of the tag name.
	// For textToken tags: lo is the location of the first
	// character of the token;
	// hi is the location just past the last character of the token.

	// set properties of the most recent token
	tokenStart = lo;
	tokenEnd = hi;
	tokenType = tType;
	this.tokenProps = tProps;

	// Delimiters nest with myna tags. An opening tag saves the enclosing delimiter and an end tag
	// restores it. With no saved delimiter, the current delimiter goes back to null.
	if (this.tokenType == endMynaToken) {
	    // Closing a myna token.
	    // Restore the enclosing delimiter, if any.
	    if (delimStack == null || delimStack.empty())
		this.currentDelimiter = null;
	    else
		this.currentDelimiter = (String) this.delimStack.pop();
	} else if (this.tokenType == mynaToken) {
	    // Starting a myna token.
	    // If a current delimiter is already set,
	    // put it on the delim stack.
	    // Then set the current delimiter for this myna token,
	    // or set it to Mynalex.defaultDelim.

	    // put current delim on the lower part of the stack
	    if (this.currentDelimiter != null) {
		if (this.delimStack == null)
		    this.delimStack = new Stack();
		this.delimStack.push(this.currentDelimiter);
	    }

	    // Set the current delim to the delim attribute of this
	    // tag.  If no delim, use MyNaLex.defaultDelim.
	    String delim;

	    // With no delim attribute the default is used, so once an opening tag is set,
	    // currentDelimiter is never null until a matching end tag empties the stack.
	    if (tProps != null
		    && (delim = (String) tProps.get("delim")) != null) {
		this.currentDelimiter = delim;
	    } else {
		this.currentDelimiter = MyNaLex.defaultDelim;
	    }
	}

	return tokenType;
    }

    public String getTokenString() {
	// return the string containing this token

	if (tokenStart < tokenEnd)
	    return theString.substring(tokenStart, tokenEnd);
	else if (tokenStart == tokenEnd)
	    return "";
	else {
	    lg.logIt("tokenStart>tokenEnd," + tokenStart + ">" + tokenEnd);
	    return "";
	}

    }

    public int getToken() {
	// Get the next token in the input stream.
	// The various types are defined by constants in this class.
	// The following methods make assumptions and set the
	// token types and positions.

	// clear the properties of the previous token
	tokenProps = null;

	// The name lookup adds 1 for the noToken offset. getTokenString is skipped while no token has
	// been read yet.
	if (logOn)
	    lg.logIt("getToken called with curLoc=" + this.curLoc + ", prevTokType="
		    + MyNaLex.tokTypeNames[1 + this.tokenType] + ", prevTokVal:\n"
		    + ((tokenType < 0) ? "" : getTokenString() + ",context=" + context()));

	// handle a pushed back token first
	if (pullforthToken()) {
	    // A held-back tag is returned before any more scanning, so its position and properties are
	    // the ones saved when it was parsed.
	    return tokenType;
	}

	// handle end of string
	if (curLoc >= sBuffLength) {
	    // Every call after the end is reached returns endAllToken again.
	    tokenType = endAllToken;
	    return endAllToken;
	}

	// Handle initial beginning of string.
	if (this.curLoc == 0) {
	    int firstLoc;
	    // This check runs only at position 0. Input with no "<myna:" at all becomes one text
	    // token, and moving curLoc to the end makes the next call return endAllToken.
	    firstLoc = theString.indexOf("<myna:");

	    // no myna tokens in this string, return entire string
	    if (firstLoc < 0) {
		setToken(0, curLoc = sBuffLength, textToken, null);
		return textToken;
	    }

	}

	// assume beginning of string is beginning of token.
	// This may be wrong but we have to start somewhere.
	// We then go forward to detect a proper myna token.
	int oldCurLoc;
	oldCurLoc = curLoc;
	while (curLoc < sBuffLength) {
	    char c;
	    c = sBuff.charAt(curLoc);

	    // Only the first delimiter character is tested here; getStr below checks the whole
	    // delimiter.
	    if (c != '<'
		    && (currentDelimiter == null || c != currentDelimiter
			    .charAt(0))) {
		++curLoc;
		continue;
	    }

	    //
	    // first character in token is '<' or the start of the current
	    // delimiter, so try to parse as myna or text token
	    //
	    int startMatch;
	    startMatch = curLoc;

	    // A tag was parsed at startMatch. The text before it is returned now and the tag is held
	    // back for the next call. For "ab<myna:x>" the calls return text "ab", then the tag. If
	    // the tag starts where the scan began, the text token is empty.
	    if (getMynaToken()) {
		return pushbackToken(oldCurLoc, startMatch, textToken, null);
	    } else if (getEndMynaToken()) {
		return pushbackToken(oldCurLoc, startMatch, textToken, null);
	    } else if (this.currentDelimiter != null
		    && getStr(this.currentDelimiter)) {
		// curLoc is already past the delimiter, so the delimiter belongs to no token. With "|",
		// the input "a|b" yields "a" and then "b".
		return setToken(oldCurLoc, startMatch, textToken, null);
	    } else {
		// A '<' or delimiter character that starts nothing recognised stays in the text.
		++curLoc;
		continue;
	    }
	}

	// No myna token or delimiter was found before the end of the
	// string.  Return the text before the end of the string.
	return setToken(oldCurLoc, sBuffLength, textToken, null);
    }

    /**
     * Identifier characters are ASCII letters, '_' and '#'. Digits are not accepted.
     */
    public boolean getLetter() {
	// get a letter at the current position.
	// return true if success, false if failure.
	// if success, move forward in string.

	if (curLoc >= sBuffLength)
	    return false;

	char c;
	c = sBuff.charAt(curLoc);
	if (('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z') || c == '_'
		|| c == '#') {
	    ++curLoc;
	    return true;
	}

	return false;
    }

    public boolean getChar(char c) {
	// get a character at the current position.
	// return true if success, false if failure.
	// if success, move forward in string.
	if (curLoc >= sBuffLength)
	    return false;
	if (c != sBuff.charAt(curLoc))
	    return false;
	++curLoc;
	return true;
    }

    public boolean getCharRange(char lo, char hi) {
	// get a character at the current position if in range lo..hi.
	// return true if success, false if failure.
	// if success, move forward in string.
	if (curLoc >= sBuffLength)
	    return false;
	char c;
	c = sBuff.charAt(curLoc);
	if (c >= lo && c <= hi) {
	    ++curLoc;
	    return true;
	}

	return false;
    }

    public boolean getWhiteSpace() {
	// get a white space at the current position.
	// Set true if at least one char is a white space.
	// return true if success, false if failure.
	// if success, move forward in string.
	// IF the char at the current location is not a white space,
	// return false,
	// else increment location to skip over white space and
	// return true.

	if (curLoc >= sBuffLength)
	    return false;

	char c;
	c = sBuff.charAt(curLoc);
	// Any character at or below ' ' counts as white space, control characters included.
	if (c > ' ')
	    return false;
	while (++curLoc < sBuffLength && ' ' >= sBuff.charAt(curLoc)) {
	}
	return true;
    }

    public boolean getStr(String match) {
	// get a string at the current position.
	// return true if success, false if failure.
	// if success, move forward in string.

	if (theString == null) {
	    lg.logIt("null string in getStr");
	    return false;
	}

	if (match == null) {
	    lg.logIt("null match for getStr");
	    return false;
	}

	if (!theString.startsWith(match, curLoc))
	    return false;

	curLoc += match.length();

	return true;
    }

    public boolean getId() {
	// get an identifier (string of letters, '#', and '_')
	// return true if success, false if failure.
	// if success, move forward in string.

	int start;
	start = curLoc;
	if (!getLetter())
	    return false;
	while (getLetter()) {
	}

	return true;
    }

    public boolean getQStr() {
	// get a quoted string at the current position.
	// return true if success, false if failure.
	// if success, move forward in string.

	int start;
	start = curLoc;
	if (curLoc >= sBuffLength)
	    return false;

	char qChar;
	// Whatever character sits at the start is taken as the quote, and the string ends at the next
	// copy of that same character. There is no escape. If the quote is not closed, curLoc is
	// restored and false is returned.
	qChar = sBuff.charAt(curLoc++);
	while (curLoc < sBuffLength && qChar != sBuff.charAt(curLoc)) {
	    ++curLoc;
	}

	if (curLoc >= sBuffLength) {
	    curLoc = start;
	    return false;
	}

	++curLoc;
	return true;
    }

    public boolean getDef() {
	// get the id=qstr property.
	// return true if success, false if failure.
	// if success, move forward in stringBuffer.
	// This is only used as a substep in getMynaToken().
	// A hashtable of properties is maintained in
	//	this.tokenProps
	// which is cleared at the beginning of getToken(),
	// and is set at the end of getMynaToken().

	int startId, endId;
	startId = curLoc;
	if (!getId()) {
	    return false;
	}

	endId = curLoc;
	// White space is optional on both sides of '='.
	getWhiteSpace();
	if (!getChar('=')) {
	    curLoc = startId;
	    return false;
	}

	getWhiteSpace();
	int startQStr = curLoc;
	if (!getQStr()) {
	    curLoc = startId;
	    return false;
	}

	// The key is the identifier and the value is the text inside the quotes. For name="x" at
	// offset 0, endId is 4, the quote starts at 5 and curLoc is 8, so the value is
	// substring(6,7) = "x"; for name = "x" it is substring(8,9). A repeated name replaces the
	// earlier value.
	if (tokenProps == null)
	    tokenProps = new Hashtable(1); // probably only 1 property

	// save the most recent property on the properties table
	tokenProps
		.put(
			theString.substring(startId, endId),
			theString
				.substring(
					startQStr + 1 /* skip over the opening quote */,
					curLoc - 1 /*
							 * before closing '"'
							 */));

	return true;
    }

    public boolean getMynaToken() {
	if (logOn) {
	    lg.logIt("gMT: " + context());
	}

	int startTok;
	startTok = curLoc;

	if (!getStr("<myna:")) {
	    return false;
	}

	int startId, endId;
	startId = curLoc;
	if (!getId()) {
	    curLoc = startTok;
	    return false;
	}

	// The token span runs from just after '<' to the end of the name, so "<myna:x>" at offset 0
	// gives start 1, end 7 and token text "myna:x".
	endId = curLoc;

	// Attributes are parsed only when white space follows the tag name.
	if (getWhiteSpace())
	    while (getDef()) {
		while (getWhiteSpace()) {
		}
	    }

	// On failure the position goes back to the '<', and getToken then treats it as text.
	if (!getChar('>')) {
	    curLoc = startTok;
	    lg.logIt("gMT failed 1" + context());
	    return false;
	}

	// set the important details of this token
	setToken(startTok + 1, endId, mynaToken, this.tokenProps);

	if (logOn)
	    lg.logIt("gMTend: tokenStart=" + tokenStart + ", tokenEnd=" + tokenEnd
		    + ",currentDelim=" + currentDelimiter + ",tokenType="
		    + MyNaLex.tokTypeNames[1 + tokenType] + "context=" + context());

	return true;
    }

    public boolean getEndMynaToken() {
	int startTok;
	startTok = curLoc;

	if (!getStr("</myna:")) {
	    return false;
	}

	int startId, endId;
	startId = curLoc;
	if (!getId()) {
	    curLoc = startTok;
	    return false;
	}

	// Only plain spaces may come before '>'. The span starts after "</", so the token text is
	// "myna:name".
	endId = curLoc;
	while (getChar(' ')) {
	}

	if (!getChar('>')) {
	    curLoc = startTok;
	    return false;
	}

	setToken(startTok + 2, endId, endMynaToken, this.tokenProps);
	return true;
    }

    /**
     * Builds a log message showing the current line and column, with a row of dots and a '*' under
     * the current position. The column is counted from the last newline before curLoc, or from 0
     * if there is none.
     */
    public String context() {
	if (curLoc >= sBuffLength) {
	    return "end of Buffer:\n  [" + getStr(sBuffLength - 20, sBuffLength);
	}

	int numLines = 0, nl = 0;

	for (int i = 0; i < curLoc; ++i) {
	    if (theString.charAt(i) == '\n') {
		nl = i;
		++numLines;
	    }
	}

	String msg;
	msg = "MyNaTok Context:\n|line " + numLines + ", char " + (curLoc - nl) + "\n|"
		+ getStr(nl, curLoc);

	for (int i = curLoc; i < sBuffLength && theString.charAt(i) != '\n'; ++i) {
	    msg += theString.charAt(i);
	}
	msg += "\n|";
	int lastC;

	lastC = curLoc - 1;
	for (int i = nl; i < lastC; ++i) {
	    msg += ".";
	}

	msg += "*";

	return msg;
    }

    /**
     * Bounds are clamped to the string. For example getStr(-5, 3) returns substring(0,3), which
     * lets context() pass sBuffLength - 20 on short input.
     */
    public String getStr(int lo, int hi) {
	// return the substring starting at lo, 
	// and ending just before hi (start <= idx < hi),
	// that is, (hi-lo) characters long.

	if (lo >= hi) {
	    return "";
	}

	if (lo >= sBuffLength || hi < 0) {
	    return "";
	}

	if (lo < 0) {
	    lo = 0;
	}

	if (hi > sBuffLength) {
	    hi = sBuffLength;
	}

	return theString.substring(lo, hi);
    }

    /**
     * There is only one slot, so a second pushback overwrites the first.
     */
    public void pushbackToken() {
	this.pushbackTokenStart = this.tokenStart;
	this.pushbackTokenType = this.tokenType;
	this.pushbackTokenEnd = this.tokenEnd;
	this.pushbackTokenProps = this.tokenProps;
	tokenProps = null;
    }

    /**
     * Saves the token just parsed, then makes the given token current.
     */
    public int pushbackToken(int lo, int hi, int tokType, Hashtable tokProps) {
	pushbackToken();
	return setToken(lo, hi, tokType, tokProps);
    }

    public boolean pullforthToken() {

	//	
	// put back the pushbackToken (if this.pushbackTokenType != noToken).
	// This restores the token that was read ahead.
	//
	// set the values of
	//   this.tokenStart
	//   this.tokenType
	//   this.tokenEnd
	//
	// return true if successful,
	// return false if there was no pushback token
	//

	if (this.pushbackTokenType == noToken)
	    return false;
	setToken(this.pushbackTokenStart, this.pushbackTokenEnd,
		this.pushbackTokenType, this.pushbackTokenProps);
	// Clearing the slot makes the held-back token come back only once.
	this.pushbackTokenType = noToken;

	return true;
    }
}
