package com.pririnex.lib.sns.entity.sina;

import com.pririnex.lib.sns.entity.社交帐户;

/**
 * An account signed in with Sina Weibo.
 */
public class 新浪登录用户 extends 社交帐户 {

}
