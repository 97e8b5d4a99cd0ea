package unnamed;

/**
 * A message from the server for the users of the application (id, title, text and whether it
 * is shown on every start or only once).
 */
public class WeatherReport {

    private long id;

    private boolean showAlways;

    private String title;

    private String message;

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * A message shown always is shown on every start, not only the first time.
     */
    public final boolean isShowAlways() {
        return showAlways;
    }

    public final void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "WeatherReport [id=" + id + ", title=" + title + "]";
    }
}
