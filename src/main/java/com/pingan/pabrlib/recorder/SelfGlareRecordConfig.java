/*
 * Record config type for self-glare; it adds nothing to RecordConfig's ori field.
 */
package com.pingan.pabrlib.recorder;

public class SelfGlareRecordConfig extends RecordConfig {
}
