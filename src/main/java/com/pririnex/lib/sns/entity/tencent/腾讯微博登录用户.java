package com.pririnex.lib.sns.entity.tencent;

import com.pririnex.lib.sns.entity.社交帐户;

/**
 * An account signed in with Tencent Weibo.
 */
public class 腾讯微博登录用户 extends 社交帐户 {

}
