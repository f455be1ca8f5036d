// Stand-in for the Parse Android SDK's GetCallback (renamed): gets the fetched object or the error.
package unnamed;

public interface ObjectCallback<T extends ParseObject> {
    void done(T object, ParseException e);
}
