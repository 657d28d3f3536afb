/*
 * Single-call contract; every file in the list goes in one request along with uid and token.
 */
package app.rx;

import java.io.File;
import java.util.List;

/**
 * Uploads local files as one multipart request.
 * Implemented by {@link app.presenter.UploadResourcePresenter}.
 */
public interface UploadResourceContract {

    void uploadResources(String uid, String token, List<File> files);
}
