// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: marks an activity
// whose density is left alone.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
