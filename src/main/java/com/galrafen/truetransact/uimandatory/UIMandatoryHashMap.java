package com.galrafen.truetransact.uimandatory;

import java.util.HashMap;

/**
 * A screen's mandatory-field map, as the generated &lt;Screen&gt;HashMap classes hold it: the name of
 * each input field mapped to Boolean.TRUE when the field must be filled in, else Boolean.FALSE.
 */
public interface UIMandatoryHashMap {
    HashMap getMandatoryHashMap();
}
