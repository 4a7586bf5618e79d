package ui.imagechooser;

import java.util.StringTokenizer;

/**
 * The <code>HtmlTokenizer</code> is a simple extension of
 * the <code>StringTokenizer</code>.
 * <br>
 * Its delimiter set consists of the html tag delimiters, the quote and
 * equals sign and the white space characters 
 * <br>
 * tab, newline, carriage-return, form-feed and space.
 * Delimiters are returned as tokens.
 */
class HtmlTokenizer extends StringTokenizer {

  /**
   * Constructor creates a new <code>HtmlTokenizer</code>
   * for the submitted HTML text.
   * <p>
   * All parameter processing is handled by the super class 
   * <code>StringTokenizer</code>.
   * 
   * @param htmlText the HTML text to be tokenized.
   */
  public HtmlTokenizer(String htmlText) {
    // Delimiters come back as tokens. For example, "<a href=x>" yields "<", "a", " ", "href", "=",
    // "x", ">".
    super(htmlText, "\t\n\r\f\"=<> ", true);
  }
  
}
