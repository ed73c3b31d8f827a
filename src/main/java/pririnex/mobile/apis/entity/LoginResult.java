/*
 * A plain serializable holder with no logic. accessId stays null and the four ints stay 0 until
 * their setters run, so a stored 0 cannot be told apart from a value that was never set.
 */
package pririnex.mobile.apis.entity;

import java.io.Serializable;

/**
 * The server's answer to a login: the access id later calls carry, and the player's standing.
 */
public class LoginResult implements Serializable {

	String accessId;
	int level;
	int score;
	int silver;
	int ranking;

	public String getAccessId() {
		return accessId;
	}

	public void setAccessId(String accessId) {
		this.accessId = accessId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getSilver() {
		return silver;
	}

	public void setSilver(int silver) {
		this.silver = silver;
	}

	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

}
