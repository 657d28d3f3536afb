/* Stand-in for barcodescanner-zbar (me.dm7.barcodescanner.zbar), whose real artifact needs
   native zbar libraries: the decoded text of one scan, as handed to ResultHandler. */
package me.dm7.barcodescanner.zbar;

public class Result {
    private String contents;

    /**
     * Always null in this stub, since nothing sets contents. In the library the scanner fills it.
     */
    public String getContents() {
        return contents;
    }
}
