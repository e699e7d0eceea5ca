package com.huawei.PEPlayerInterface;

/**
 * Data the engine can hand out; its ordinal is the id the engine is asked for.
 */
public enum PEDataType {
    PE_DATA_TYPE_VIDEO_FRAME
}
