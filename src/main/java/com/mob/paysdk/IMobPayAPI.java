/*
 * Declares one method that pays an order and reports to a listener.
 */
package com.mob.paysdk;

import com.mob.tools.proguard.PublicMemberKeeper;

public interface IMobPayAPI extends PublicMemberKeeper {

	void pay(Order order, OnPayListener listener);

}
