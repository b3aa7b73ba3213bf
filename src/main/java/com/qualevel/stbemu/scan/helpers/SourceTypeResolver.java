package com.qualevel.stbemu.scan.helpers;

import com.qualevel.stbemu.player.BaseScanSetting;

/**
 * Works out the source type of a scan setting, with an explicitly forced type taking priority.
 */
public class SourceTypeResolver extends BaseScanSetting
{
    // Without an explicit type, the type is derived from the lower-cased path prefix.
    @Override
    protected int getSourceType() {
        // A forced type of 0 counts as unset, so 0 can never be forced and always falls through to
        // prefix matching.
        return getForcedSourceType() != 0
            ? getForcedSourceType()
            : ((Integer) findPathPrefix()
                .a(LowerCaseFunction.getInstance())
                .a(SourceTypeFunction.getInstance())
                .b()).intValue();
    }
}
