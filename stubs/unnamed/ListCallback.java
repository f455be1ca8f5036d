// Stand-in for the Parse Android SDK's FindCallback (renamed): gets the fetched objects or the error.
package unnamed;

import java.util.List;

public interface ListCallback<T extends ParseObject> {
    void done(List<T> objects, ParseException e);
}
