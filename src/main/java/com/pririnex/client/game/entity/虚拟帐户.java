/*
 * Declares a subclass of 社交帐户 that adds no fields or methods.
 */
package com.pririnex.client.game.entity;

import com.pririnex.lib.sns.entity.社交帐户;

public class 虚拟帐户 extends 社交帐户 {

}
