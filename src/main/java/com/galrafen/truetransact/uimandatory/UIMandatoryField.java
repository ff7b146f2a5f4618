package com.galrafen.truetransact.uimandatory;

import java.util.HashMap;

/**
 * A screen that manages mandatory fields, through the setMandatoryHashMap() and
 * getMandatoryHashMap() that GUI support's Mandatory Fields generates: the name of each input
 * field mapped to Boolean.TRUE when it must be filled in. MandatoryCheck reads the map.
 */
public interface UIMandatoryField {
    HashMap getMandatoryHashMap();
}
