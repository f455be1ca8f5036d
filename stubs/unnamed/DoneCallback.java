// Stand-in for the Parse Android SDK's DeleteCallback (renamed): told when a delete or unpin ends.
package unnamed;

public interface DoneCallback {
    void done(ParseException e);
}
