// Stand-in for the name-mangled jcifs.smb.SmbException; is the real one.
package d.d;

public class ax extends jcifs.smb.SmbException {
    public ax(int code, boolean winerr) { super(code, winerr); }
}
