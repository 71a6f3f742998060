// Stand-in for MobTools' PrivateMemberKeeper marker (library not served by any registry).
package com.mob.tools.proguard;

public interface PrivateMemberKeeper {
}
