/*
 * Declares an empty public class with no fields or methods.
 */
package com.pririnex.client.game.entity;

public class 测试记录 {

}
