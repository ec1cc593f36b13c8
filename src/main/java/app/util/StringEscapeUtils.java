/*
 * Unescapes Java string literals through one translator built once when the class loads, and
 * supplies two translators for quoting and unquoting CSV fields. The static initializer assembles
 * chains of Commons Lang translators; the Java unescaping chain is the one stored in TRANSLATOR,
 * and translate hands its input straight to it. The CSV escaper wraps a value in double quotes and
 * doubles any inner quote when it holds a comma, quote or line break, and the CSV unescaper
 * reverses that. Both CSV translators take the whole input in a single call at index zero.
 */
package app.util;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.lang3.text.translate.NumericEntityUnescaper;

import org.apache.commons.lang3.text.translate.AggregateTranslator;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import org.apache.commons.lang3.text.translate.EntityArrays;
import org.apache.commons.lang3.text.translate.JavaUnicodeEscaper;
import org.apache.commons.lang3.text.translate.LookupTranslator;
import org.apache.commons.lang3.text.translate.OctalUnescaper;
import org.apache.commons.lang3.text.translate.UnicodeUnescaper;
import org.apache.commons.lang3.StringUtils;

public class StringEscapeUtils {

    /**
     * <p>
     * Unescapes any Java literals found in the {@code String}.
     * For example, it will turn a sequence of {@code '\'} and {@code 'n'}
     * into a newline character, unless the {@code '\'} is preceded by another
     * {@code '\'}.
     *
     * @param input the {@code String} to unescape
     * @return a new unescaped {@code String}
     */
    public static final String translate(final String input) {
        // TRANSLATOR is set in the static block, so it is ready before any call can arrive; the
        // Commons Lang translate(String) returns null for null input and otherwise returns a new
        // string, for example turning a backslash followed by n into a newline.
        return TRANSLATOR.translate(input);
    }

    /**
     * Translator object for unescaping Java.
     */
    public static final CharSequenceTranslator TRANSLATOR;

    /**
     * Builds the escape and unescape translators; only the Java unescaper is kept.
     */
    static {
        String[][] javaEscapes = {{"\"", "\\\""}, {"\\", "\\\\"}};
        CharSequenceTranslator javaEscaper = new LookupTranslator(javaEscapes);
        CharSequenceTranslator[] javaCtrlEscapers = new CharSequenceTranslator[1];
        javaCtrlEscapers[0] = new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE());
        javaEscaper.with(javaCtrlEscapers).with(JavaUnicodeEscaper.outsideOf(32, 127));

        CharSequenceTranslator[] scriptEscapers = new CharSequenceTranslator[3];
        String[][] scriptEscapes = {{"'", "\\'"}, {"\"", "\\\""}, {"\\", "\\\\"}, {"/", "\\/"}};
        scriptEscapers[0] = new LookupTranslator(scriptEscapes);
        scriptEscapers[1] = new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE());
        scriptEscapers[2] = JavaUnicodeEscaper.outsideOf(32, 127);
        new AggregateTranslator(scriptEscapers);

        CharSequenceTranslator[] xmlEscapers = new CharSequenceTranslator[2];
        xmlEscapers[0] = new LookupTranslator(EntityArrays.BASIC_ESCAPE());
        xmlEscapers[1] = new LookupTranslator(EntityArrays.APOS_ESCAPE());
        new AggregateTranslator(xmlEscapers);

        CharSequenceTranslator[] html3Escapers = new CharSequenceTranslator[2];
        html3Escapers[0] = new LookupTranslator(EntityArrays.BASIC_ESCAPE());
        html3Escapers[1] = new LookupTranslator(EntityArrays.ISO8859_1_ESCAPE());
        new AggregateTranslator(html3Escapers);

        CharSequenceTranslator[] html4Escapers = new CharSequenceTranslator[3];
        html4Escapers[0] = new LookupTranslator(EntityArrays.BASIC_ESCAPE());
        html4Escapers[1] = new LookupTranslator(EntityArrays.ISO8859_1_ESCAPE());
        html4Escapers[2] = new LookupTranslator(EntityArrays.HTML40_EXTENDED_ESCAPE());
        new AggregateTranslator(html4Escapers);

        Object csvEscaperQuote = CsvEscaper.QUOTE;

        // AggregateTranslator tries its translators in array order at each position and takes the
        // first that consumes characters, so this order matters. Example: for backslash,
        // backslash, n, none of the octal, Unicode or control-character unescapers match at index
        // 0, so the last table turns the two backslashes into one and the n is left as it is.
        CharSequenceTranslator[] javaUnescapers = new CharSequenceTranslator[4];
        javaUnescapers[0] = new OctalUnescaper();
        javaUnescapers[1] = new UnicodeUnescaper();
        javaUnescapers[2] = new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_UNESCAPE());
        // LookupTranslator tries its longest keys first, so the two-character entries win over the
        // single backslash entry whenever both could match.
        String[][] javaUnescapes = {{"\\\\", "\\"}, {"\\\"", "\""}, {"\\'", "'"}, {"\\", ""}};
        javaUnescapers[3] = new LookupTranslator(javaUnescapes);
        TRANSLATOR = new AggregateTranslator(javaUnescapers);

        CharSequenceTranslator[] html3Unescapers = new CharSequenceTranslator[3];
        html3Unescapers[0] = new LookupTranslator(EntityArrays.BASIC_UNESCAPE());
        html3Unescapers[1] = new LookupTranslator(EntityArrays.ISO8859_1_UNESCAPE());
        html3Unescapers[2] = new NumericEntityUnescaper(new NumericEntityUnescaper.OPTION[0]);
        new AggregateTranslator(html3Unescapers);

        CharSequenceTranslator[] html4Unescapers = new CharSequenceTranslator[4];
        html4Unescapers[0] = new LookupTranslator(EntityArrays.BASIC_UNESCAPE());
        html4Unescapers[1] = new LookupTranslator(EntityArrays.ISO8859_1_UNESCAPE());
        html4Unescapers[2] = new LookupTranslator(EntityArrays.HTML40_EXTENDED_UNESCAPE());
        html4Unescapers[3] = new NumericEntityUnescaper(new NumericEntityUnescaper.OPTION[0]);
        new AggregateTranslator(html4Unescapers);

        CharSequenceTranslator[] xmlUnescapers = new CharSequenceTranslator[3];
        xmlUnescapers[0] = new LookupTranslator(EntityArrays.BASIC_UNESCAPE());
        xmlUnescapers[1] = new LookupTranslator(EntityArrays.APOS_UNESCAPE());
        xmlUnescapers[2] = new NumericEntityUnescaper(new NumericEntityUnescaper.OPTION[0]);
        new AggregateTranslator(xmlUnescapers);

        Object csvUnescaperQuote = CsvUnescaper.QUOTE;
    }


    /**
     * Escapes one CSV field. CharSequenceTranslator calls this method at successive indices and
     * advances by the count it returns; returning the full length ends that loop after the first
     * call. Example: a,b"c becomes "a,b""c".
     */
    public static class CsvEscaper extends CharSequenceTranslator {

        public static final String QUOTE = String.valueOf('\"');
        public static final char[] CSV_SEARCH_CHARS = new char[] {',', '"', '\r', '\n'};

        @Override
        public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
            // Because the first call consumes everything, a call at any later index means the
            // translator was driven some other way, and it fails fast rather than writing the text
            // twice.
            if (index != 0) {
                throw new IllegalStateException("CsvEscaper should never reach the [1] index");
            }

            if (StringUtils.containsNone(input.toString(), CSV_SEARCH_CHARS)) {
                out.write(input.toString());
            } else {
                out.write('"');
                final String equoted = input.toString();
                // Every quote inside the field is doubled, and the quote written before and after
                // marks the field boundaries.
                out.write(StringUtils.replace(equoted, QUOTE, QUOTE + QUOTE));
                out.write('"');
            }
            return input.length();
        }
    }

    /**
     * Translator for unescaping CSV Strings.
     */
    public static class CsvUnescaper extends CharSequenceTranslator {

        public static final String QUOTE = String.valueOf('\"');
        public static final char[] CSV_SEARCH_CHARS = new char[] {',', '"', '\r', '\n'};

        @Override
        public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
            if (index != 0) {
                throw new IllegalStateException("CsvUnescaper should never reach the [1] index");
            }

            // Input that does not both start and end with a double quote is copied unchanged. An
            // empty input makes charAt(0) throw.
            if (input.charAt(0) != '"' || input.charAt(input.length() - 1) != '"') {
                out.write(input.toString());
                return input.length();
            }

            // strip quotes
            final String quoted = input.subSequence(1, input.length() - 1).toString();

            // Doubled quotes are collapsed only when the inner text holds a comma, quote or line
            // break, and then the outer quotes are dropped. Otherwise the original input is
            // written back with its quotes, so "abc" stays "abc" while "a,""b" becomes a,"b.
            if (StringUtils.containsAny(quoted, CSV_SEARCH_CHARS)) {
                out.write(StringUtils.replace(quoted, QUOTE + QUOTE, QUOTE));
            } else {
                out.write(input.toString());
            }

            return input.length();
        }
    }
}
