// Stand-in for the name-mangled jcifs.smb.SmbFileFilter; usable as the real one.
package d.d;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileFilter;

public interface az extends SmbFileFilter {
    boolean a(ay f) throws ax;
    default boolean accept(SmbFile f) throws SmbException { return a(new ay(f)); }
}
