package com.pririnex.client.messages;

/**
 * The parameter of SurpassedTask, filled as a ChallengeMessage is.
 */
public class SurpassMessage extends ChallengeMessage {

}
