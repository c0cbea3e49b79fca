package bm.mg;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        if (u.getProtocol().equals(z$q.骴("")) ) {
            URL url = new URL(u.toString().substring(3));
            return new WrappedURLConnection(url);

        }
        return u.openConnection();
    }
}
