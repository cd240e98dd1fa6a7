// Stand-in for androidx.core's FileProvider: builds the content:// URI that the provider would hand out for a file.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Content URIs for files. The real provider maps configured roots to names; this one publishes the
 * whole file system under the root name {@code root} (the {@code <root-path name="root" path=""/>}
 * entry), so the URI path is {@code /root} followed by the file's canonical path.
 */
public class FileProvider extends android.content.ContentProvider {

    private static final String ROOT_NAME = "root";

    /**
     * Returns {@code content://<authority>/root/<canonical path>} for {@code file}.
     *
     * @throws IllegalArgumentException when the canonical path cannot be resolved
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(ROOT_NAME) + '/' + Uri.encode(path.startsWith("/") ? path.substring(1) : path, "/"))
                .build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns no cursor, whereas the real provider answers with the file's display name and
        // size.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; the real provider derives the type from the file extension.
        return null;
    }

    @Override
    public Uri insert(Uri uri, android.content.ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }

    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return android.os.ParcelFileDescriptor.open(fileFor(uri), android.os.ParcelFileDescriptor.parseMode(mode));
    }

    /** The file named by a URI of {@link #getUriForFile}: the path after {@code /root}. */
    private static File fileFor(Uri uri) {
        // Unlike the real provider, which enforces configured roots, this does no root check:
        // /root/a/b simply gives /a/b.
        return new File(uri.getPath().substring(ROOT_NAME.length() + 1));
    }

    @Override
    public int update(Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
