/*
 * Opens the URL's own connection at construction, forwards connect to it, and hands out its input
 * stream wrapped in a bj$bc.
 */
package bm.mg;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class WrappedURLConnection extends URLConnection {
URLConnection delegate;
public WrappedURLConnection(URL url) throws IOException {
super(url);
delegate=url.openConnection();
}
public void connect() throws IOException {
delegate.connect();
}
public InputStream getInputStream() throws IOException {
return new bj$bc(delegate.getInputStream());
}
}
