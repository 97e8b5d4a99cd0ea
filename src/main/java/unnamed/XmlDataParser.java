package unnamed;

import cat.joanpujol.eltemps.android.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import roboguice.util.Ln;

/**
 * Abstract implementation of an XML data parser
 *  
 * <p>
 * Warning: this class got no 'information hidden' at all. Its purpose is to share common code of
 * different xml parsers.
 * 
 * @param <T>
 *            the type of parsed results.
 */
public abstract class XmlDataParser<T> {
    
    /**
     * Parses the given stream. In debug mode the content is buffered first so that its text can be
     * attached to the parse errors.
     */
    public final T parse(InputStream stream) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            // Buffering reads the whole stream into memory so its text can go into parse errors.
            // Outside debug mode the stream is parsed directly.
            if (BaseApplication.debugMode) {
                InputStream original = stream;
                stream = bufferStream(original);
                IoUtils.closeQuietly(original);
            }
            // Kept in a protected field so subclasses can read attributes and call nextText() from
            // their tag callbacks.
            parser = factory.newPullParser();
            parser.setInput(stream, null);
            
            // Must run before parseDocument so that subclass state from an earlier parse is not
            // carried into this one.
            resetState();
            parseDocument();
            return buildResult();
        } catch (ParseException e) {
            throw new PredictionParseException(getErrorTitle(), e).withFlag(BaseApplication.debugMode).withSource(text);
        } catch (XmlPullParserException e) {
            throw new PredictionParseException(getErrorTitle(), e).withFlag(BaseApplication.debugMode).withSource(text);
        } catch (IOException e) {
            throw new DataException(getErrorMessage(), e);
        } catch (Exception e) {
            // Any other exception, including runtime errors thrown by subclass callbacks, gets a
            // fixed message instead of getErrorTitle().
            throw new PredictionParseException("Error while parsing prediction data", e).withSource(text);   
        } finally {
            // Runs on every exit path, including after one of the exceptions above is thrown.
            IoUtils.closeQuietly(stream);
        }
    }

    private InputStream bufferStream(InputStream stream) throws IOException {
        byte[] buffer = IoUtils.toByteArray(stream);
        try {
            // If decoding fails, it is only logged. Parsing still goes on from the byte copy.
            text = new String(buffer, "UTF-8");
        } catch (Exception e) {
            Ln.w(e, "Error decoding retrieved data");
        }
        ByteArrayInputStream bufferedStream = new ByteArrayInputStream(buffer);
        return bufferedStream;
    }
    
    private void parseDocument() throws IOException, ParseException, XmlPullParserException, AutoEnabledComponent {
        int eventType = parser.getEventType();
        // Only START_TAG and END_TAG are dispatched. A subclass that calls nextText() in
        // onStartTag leaves the parser on the matching END_TAG, which next() then steps over, so
        // onEndTag is not called for that element.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                onStartTag(parser.getName());
            } else if (eventType == XmlPullParser.END_TAG) {
                onEndTag(parser.getName());
            }
            eventType = parser.next();
        }
    }
    
    /**
     * @return the parse result
     */
    protected abstract T buildResult();

    /**
     * Reset the internal state in prepartion for parsing the xml data
     */
    protected abstract void resetState();
    
    /**
     * Subclasses can respond to the XML start tag event here.
     **/
    protected abstract void onStartTag(String name) throws IOException, ParseException, XmlPullParserException, AutoEnabledComponent;

    /**
     * Subclasses can respond to the XML end tag event here.
     **/
    protected abstract void onEndTag(String name) throws AutoEnabledComponent;

    protected abstract String getErrorTitle();

    protected abstract String getErrorMessage();

    /** Text of the parsed XML. Only added if in debug mode **/
    private String text;

    /**
     * The raw XML parser provided by the Android SDK.
     **/
    protected XmlPullParser parser;
    
}
