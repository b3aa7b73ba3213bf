// Stand-in for the name-mangled jcifs.smb.SmbFile; wraps the real one.
package d.d;

import jcifs.smb.SmbFile;

public class ay {
    public final SmbFile file;
    public ay(SmbFile file) { this.file = file; }
    public String m() { return file.getShare(); }
    public String o() { return file.getServer(); }
}
