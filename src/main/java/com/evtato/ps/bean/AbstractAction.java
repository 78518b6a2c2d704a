package com.evtato.ps.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every action: callers fill the attribute map before calling doAction.
 */
public abstract class AbstractAction implements Action {

    private final Map<String, Object> attributes = new HashMap<String, Object>();

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
