package uni.UNI8AB9E0E.fragment.fa_bu;

import java.io.File;

/**
 * One cell of the detail picture grid: a chosen file, or the empty "add" cell.
 */
public class AddThirdImageBean {

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isEmpty() {
        return file == null;
    }

    public void setEmpty() {
        file = null;
    }
}
