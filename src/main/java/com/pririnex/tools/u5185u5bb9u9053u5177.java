package com.pririnex.tools;

/**
 * Base the group classes extend; they add their group id. Nothing calls a tool method on a group,
 * so it declares none.
 */
public class u5185u5bb9u9053u5177 {

}
