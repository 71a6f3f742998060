// Stand-in for MobTools' PublicMemberKeeper marker (library not served by any registry).
package com.mob.tools.proguard;

public interface PublicMemberKeeper {
}
