package com.pririnex.lib.sns.entity.tencent;

import com.pririnex.lib.sns.entity.社交帐户;

/**
 * An account signed in with QQ.
 */
public class 腾讯QQ登录用户 extends 社交帐户 {

}
