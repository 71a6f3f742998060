// Stand-in for MobTools' ProtectedMemberKeeper marker (library not served by any registry).
package com.mob.tools.proguard;

public interface ProtectedMemberKeeper {
}
