/*
 * Stands in for the game's server, which is not served anywhere: IService at
 * clients/suannihen/service and IUserService at apps/suannihen/service over Hessian, and the
 * cihui-mobile.php form endpoint, on the JDK's HttpServer at 127.0.0.1. Everything is kept in
 * memory and worked out from what the client sends.
 */
package pririnex.server;

import com.caucho.hessian.io.SerializerFactory;
import com.caucho.hessian.server.HessianSkeleton;
import com.pririnex.client.game.services.StoreService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pririnex.count.entity.Message;
import pririnex.count.entity.做题记录;
import pririnex.count.entity.做题记录摘要;
import pririnex.count.entity.分组;
import pririnex.count.entity.对手信息;
import pririnex.count.entity.排行榜;
import pririnex.count.entity.提交记录结果;
import pririnex.count.entity.用户动态;
import pririnex.count.entity.用户详细信息;
import pririnex.count.entity.算式;
import pririnex.count.entity.表达式;
import pririnex.count.entity.表达式摘要;
import pririnex.count.entity.记录;
import pririnex.count.messages.ChallengeRecordMessage;
import pririnex.count.messages.LevelUpMessage;
import pririnex.count.messages.SurpassNoticeMessage;
import pririnex.count.messages.WelcomeMessage;
import pririnex.count.tools.Count;
import pririnex.count.tools.ExpressBuilder;
import pririnex.mobile.apis.IUserService;
import pririnex.mobile.apis.Utils;
import pririnex.mobile.apis.entity.LoginResult;
import pririnex.mobile.apis.entity.SessionInfo;
import pririnex.mobile.apis.entity.UserActivity;
import pririnex.mobile.apis.entity.UserInfo;
import pririnex.mobile.appliction.suannihen.IService;

public class GameServer implements IService {

	static final int PAGE = 10;
	static final int SETS_PER_GROUP = 5;
	static final int QUESTIONS = 5;

	static HttpServer server;
	/**
	 * The newest app version, answered to check-version: set by whoever starts the server (or the
	 * newestVersion system property), none by default.
	 */
	public static Integer newestVersion = Integer.getInteger("newestVersion");

	/** Starts a fresh server on a free port and returns its base URL. */
	public static String start() {
		return start(0);
	}

	public static synchronized String start(int port) {
		stop();
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		final GameServer game = new GameServer();
		server.createContext("/clients/suannihen/service", hessian(game, IService.class));
		server.createContext("/apps/suannihen/service", hessian(game, IUserService.class));
		server.createContext("/cihui-mobile.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String json = game.form(new String(ex.getRequestBody().readAllBytes(),
						StandardCharsets.UTF_8));
				send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Starts the server alone; an optional argument gives the port. */
	public static void main(String[] args) {
		System.out.println("game server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}

	static HttpHandler hessian(Object service, Class<?> api) {
		final HessianSkeleton skeleton = new HessianSkeleton(service, api);
		final SerializerFactory factory = new SerializerFactory(GameServer.class.getClassLoader());
		return new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				byte[] call = ex.getRequestBody().readAllBytes();
				// A call 'c' 1 0 asks for a Hessian 1 reply, whose body this Hessian's client reads
				// as Hessian 2 and fails on; version 2 makes the skeleton reply in Hessian 2.
				if (call.length > 1 && call[0] == 'c' && call[1] < 2) {
					call[1] = 2;
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try {
					skeleton.invoke(new ByteArrayInputStream(call), out, factory);
				} catch (Exception e) {
					send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
					return;
				}
				send(ex, 200, "x-application/hessian", out.toByteArray());
			}
		};
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	/** One registered player. */
	static class Player {
		UserInfo info = new UserInfo();
		int score, silver, day, created, modified, plays, best, fastest;
		List<Message> inbox = new ArrayList<Message>();
	}

	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, Player> tokens = new HashMap<String, Player>();
	final Map<String, 表达式> sets = new LinkedHashMap<String, 表达式>();
	/** Newest first, like the feed. */
	final List<做题记录> records = new ArrayList<做题记录>();
	final List<用户动态> feed = new ArrayList<用户动态>();

	/**
	 * cihui-mobile.php: check-version answers the newest version when one is set; code 1 when a
	 * user-info update carries a nick and a head.
	 */
	String form(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		if ("check-version".equals(form.get("action")) && newestVersion != null) {
			return "{\"code\":0,\"version\":" + newestVersion + "}";
		}
		String nick = form.get("nick"), head = form.get("head");
		if (!"update-user-info".equals(form.get("action")) || nick == null || nick.isEmpty()
				|| head == null || head.isEmpty()) {
			return "{\"code\":0}";
		}
		Player p = form.containsKey("accessId") ? tokens.get(form.get("accessId")) : players.get(form.get("clientId"));
		if (p != null) {
			p.info.setNick(nick);
			p.info.setHead(head);
		}
		return "{\"code\":1}";
	}

	Player player(String accessId) {
		Player p = tokens.get(accessId);
		if (p == null) {
			throw new SecurityException("unknown access id");
		}
		return p;
	}

	表达式 set(String id) {
		表达式 e = sets.get(id);
		if (e == null) {
			throw new IllegalArgumentException("no question set " + id);
		}
		return e;
	}

	做题记录 record(String id) {
		for (做题记录 r : records) {
			if (r.get记录ID().equals(id)) {
				return r;
			}
		}
		return null;
	}

	static <T> List<T> page(List<T> list, int page) {
		int from = Math.min(page * PAGE, list.size());
		return new ArrayList<T>(list.subList(from, Math.min(from + PAGE, list.size())));
	}

	int ranking(Player p) {
		int r = 1;
		for (Player o : players.values()) {
			if (o.score > p.score) {
				r++;
			}
		}
		return r;
	}

	/** 0-based place of a record among the records of its question set. */
	int rank(做题记录 record) {
		int r = 0;
		for (做题记录 o : records) {
			if (o.get表达式ID().equals(record.get表达式ID()) && o.get得分() > record.get得分()) {
				r++;
			}
		}
		return r;
	}

	void notify(Player to, Message m, UserInfo from) {
		m.setId(UUID.randomUUID().toString());
		m.setClientId(to.info.getClientId());
		m.set用户信息(from);
		m.set创建时间(Utils.time());
		to.inbox.add(0, m);
	}

	/** Adds score and silver; a level rise (one per 1000 points, up to 12) sends LevelUpMessage. */
	boolean add(Player p, int score, int silver) {
		p.score += score;
		p.silver += silver;
		int level = Math.min(12, p.score / 1000);
		if (level <= p.info.getLevel()) {
			return false;
		}
		p.info.setLevel(level);
		LevelUpMessage m = new LevelUpMessage();
		m.setLevel(level);
		notify(p, m, p.info);
		return true;
	}

	boolean activity(Player p, int type) {
		用户动态 a = new 用户动态();
		a.set用户信息(p.info);
		a.set分类(type);
		a.应用();
		feed.add(0, a);
		return add(p, a.get得分(), a.get银币());
	}

	@Override
	public LoginResult login(SessionInfo session) {
		if (!Utils.v(session)) {
			throw new SecurityException("wrong key");
		}
		Player p = players.get(session.getClientId());
		if (p == null) {
			p = new Player();
			p.info.setClientId(session.getClientId());
			p.info.setNick(session.getNick());
			p.info.setHead(session.getHead());
			p.created = p.modified = Utils.time();
			players.put(session.getClientId(), p);
			activity(p, UserActivity.注册用户);
			notify(p, new WelcomeMessage(), p.info);
		}
		if (p.day != Utils.day()) {
			p.day = Utils.day();
			activity(p, UserActivity.每日登录);
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, p);
		LoginResult r = new LoginResult();
		r.setAccessId(token);
		r.setLevel(p.info.getLevel());
		r.setScore(p.score);
		r.setSilver(p.silver);
		r.setRanking(ranking(p));
		return r;
	}

	/** Works out an expression text's value: + - × ÷ (or * /) and brackets, integer arithmetic. */
	static int eval(final String text) {
		return new Object() {
			String s = Count.toExpress(text).replace(" ", "");
			int i;

			int sum() {
				int v = product();
				while (i < s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
					char op = s.charAt(i++);
					int r = product();
					v = op == '+' ? v + r : v - r;
				}
				return v;
			}

			int product() {
				int v = atom();
				while (i < s.length() && (s.charAt(i) == '*' || s.charAt(i) == '/')) {
					char op = s.charAt(i++);
					int r = atom();
					v = op == '*' ? v * r : v / r;
				}
				return v;
			}

			int atom() {
				if (s.charAt(i) == '(') {
					i++;
					int v = sum();
					i++;
					return v;
				}
				int from = i;
				while (i < s.length() && Character.isDigit(s.charAt(i))) {
					i++;
				}
				return Integer.parseInt(s.substring(from, i));
			}
		}.sum();
	}

	/**
	 * A new question set for a group: builder level 0 (one product) for groups 0-1, then levels 2
	 * to 4, which always join two or more terms (levels -1 and 1 mostly give a lone number).
	 * Operands grow with the group. The builder pool is cut before its first Div, so every result
	 * is a whole number.
	 */
	表达式 build(int group) {
		ExpressBuilder builder = new ExpressBuilder();
		int level = group < 2 ? 0 : Math.min(group / 4 + 2, 4), width = 50 * (group + 1);
		表达式 e = new 表达式();
		for (int i = 0; i < QUESTIONS; i++) {
			算式 q = new 算式();
			q.set表达式(builder.level(level, width, 10).toString());
			q.set结果(eval(q.get表达式()));
			q.set满分数(100 / QUESTIONS);
			e.get算式列表().add(q);
		}
		String id = UUID.randomUUID().toString();
		e.setId(id);
		e.set表达式ID(id);
		e.set文本(e.get算式列表().get(0).get表达式());
		e.set分组(group);
		e.set分数(100);
		e.set限定时间(QUESTIONS * (group * 4000 + 6000));
		e.set创建时间(Utils.time());
		e.set修改时间(e.get创建时间());
		sets.put(id, e);
		return e;
	}

	List<表达式> pool(int group) {
		List<表达式> list = new ArrayList<表达式>();
		for (表达式 e : sets.values()) {
			if (e.get分组() == group) {
				list.add(e);
			}
		}
		while (list.size() < SETS_PER_GROUP) {
			list.add(build(group));
		}
		return list;
	}

	@Override
	public 表达式 getCountData(String countId) {
		return set(countId);
	}

	@Override
	public List<表达式摘要> findCountList(int group, int page) {
		return page(new ArrayList<表达式摘要>(pool(group)), page);
	}

	@Override
	public 表达式 getRandomCountByGroup(int group) {
		List<表达式> list = pool(group);
		return list.get((int) (Math.random() * list.size()));
	}

	@Override
	public 表达式 getRandomCount() {
		return getRandomCountByGroup((int) (Math.random() * 13));
	}

	@Override
	public 表达式 getCountByAccessId(String accessId) {
		return getRandomCountByGroup(player(accessId).info.getLevel());
	}

	@Override
	public List<分组> findGroupList() {
		return findGroupByLevel(12);
	}

	/** Groups 0 up to the given level, with champion, top score, fastest time and play count. */
	@Override
	public List<分组> findGroupByLevel(int level) {
		List<分组> list = new ArrayList<分组>();
		for (int g = 0; g <= Math.min(level, 12); g++) {
			分组 group = new 分组();
			group.set分组ID(g);
			group.set层次(g);
			group.set名称(StoreService.toLevel(g));
			for (做题记录 r : records) {
				if (r.get分组() == g) {
					group.set人气(group.get人气() + 1);
					if (group.get冠军() == null || r.get得分() > group.get最高得分()) {
						group.set冠军(r.get用户信息());
						group.set最高得分(r.get得分());
					}
					if (group.get最快时间() == 0 || r.get用时() < group.get最快时间()) {
						group.set最快时间(r.get用时());
					}
				}
			}
			list.add(group);
		}
		return list;
	}

	@Override
	public List<做题记录> findCountUser(int group, int page) {
		List<做题记录> list = new ArrayList<做题记录>();
		for (做题记录 r : records) {
			if (r.get分组() == group) {
				list.add(r);
			}
		}
		return page(list, page);
	}

	/** Each player's best record on a question set, best first. */
	@Override
	public List<做题记录> findCountRecord(String countId, int page) {
		Map<String, 做题记录> best = new LinkedHashMap<String, 做题记录>();
		for (做题记录 r : records) {
			做题记录 b = best.get(r.getClientId());
			if (r.get表达式ID().equals(countId) && (b == null || r.get得分() > b.get得分())) {
				best.put(r.getClientId(), r);
			}
		}
		List<做题记录> list = new ArrayList<做题记录>(best.values());
		list.sort(Comparator.comparingInt(做题记录::get得分).reversed());
		for (做题记录 r : list) {
			r.set排行位置(rank(r));
		}
		return page(list, page);
	}

	@Override
	public List<做题记录摘要> findCountRecordByUser(String accessId, int page) {
		String clientId = player(accessId).info.getClientId();
		List<做题记录摘要> list = new ArrayList<做题记录摘要>();
		for (做题记录 r : records) {
			if (r.getClientId().equals(clientId)) {
				r.set排行位置(rank(r));
				list.add(r);
			}
		}
		return page(list, page);
	}

	/** The last question set the given player played, or one of that player's level. */
	@Override
	public 表达式 transcend(String accessId, String clientId) {
		player(accessId);
		for (做题记录 r : records) {
			if (r.getClientId().equals(clientId)) {
				return set(r.get表达式ID());
			}
		}
		Player other = players.get(clientId);
		if (other == null) {
			throw new IllegalArgumentException("no player " + clientId);
		}
		return getRandomCountByGroup(other.info.getLevel());
	}

	@Override
	public 表达式 transcendRecord(String accessId, String recordId) {
		player(accessId);
		做题记录 r = record(recordId);
		if (r == null) {
			throw new IllegalArgumentException("no record " + recordId);
		}
		return set(r.get表达式ID());
	}

	/**
	 * 得分: the set's points for the questions answered, the same again in proportion to the time
	 * left, and 20 for each opponent record beaten. Beaten players get SurpassNoticeMessage, a
	 * challenged player ChallengeRecordMessage.
	 */
	@Override
	public 提交记录结果 submitCountRecord(String accessId, 做题记录 record) {
		Player p = player(accessId);
		表达式 e = set(record.get表达式ID());
		int limit = e.get限定时间(), time = record.get用时(), total = e.get算式列表().size();
		int score = e.get分数() * Math.min(record.get操作记录().size(), total) / total
				+ (time >= 0 && time <= limit ? e.get分数() * (limit - time) / limit : 0);
		List<做题记录> beaten = new ArrayList<做题记录>();
		List<Player> opponents = new ArrayList<Player>();
		int round = 1;
		if (record.get对手列表() != null) {
			for (对手信息 o : record.get对手列表()) {
				做题记录 other = record(o.get记录ID());
				if (other == null || other.getClientId().equals(p.info.getClientId())) {
					continue;
				}
				opponents.add(players.get(other.getClientId()));
				if (other.get得分() < score) {
					beaten.add(other);
				} else {
					round++;
				}
			}
		}
		score += 20 * beaten.size();
		int now = Utils.time();
		if (record.get记录ID() == null) {
			record.set记录ID(UUID.randomUUID().toString());
		}
		record.setId(record.get记录ID());
		record.setClientId(p.info.getClientId());
		record.set用户信息(p.info);
		record.set得分(score);
		record.set分组(e.get分组());
		record.setEnable(true);
		record.set创建时间(now);
		record.set修改时间(now);
		records.add(0, record);
		int rank = rank(record);
		record.set排行位置(rank);

		e.set人气(e.get人气() + 1);
		if (!e.get参与者列表().contains(p.info)) {
			e.get参与者列表().add(p.info);
		}
		if (score > e.get最高分数()) {
			e.set最高分数(score);
			e.get参与者列表().remove(p.info);
			e.get参与者列表().add(0, p.info);
		}
		if (time >= 0 && (e.get最快时间() == 0 || time < e.get最快时间())) {
			e.set最快时间(time);
		}
		p.plays++;
		p.modified = now;
		p.best = Math.max(p.best, score);
		if (time >= 0 && (p.fastest == 0 || time < p.fastest)) {
			p.fastest = time;
		}

		for (做题记录 other : beaten) {
			SurpassNoticeMessage m = new SurpassNoticeMessage();
			m.set记录ID(record.get记录ID());
			notify(players.get(other.getClientId()), m, p.info);
		}
		if (record.get类型() == 做题记录摘要.类型_挑战) {
			Player target = players.get(record.getTargetId());
			for (Player o : target != null ? List.of(target) : opponents) {
				ChallengeRecordMessage m = new ChallengeRecordMessage();
				m.set记录ID(record.get记录ID());
				notify(o, m, p.info);
			}
			activity(p, UserActivity.向用户挑战);
		}
		提交记录结果 result = new 提交记录结果();
		result.setId(record.get记录ID());
		result.set得分(score);
		result.set银币(score / 20);
		result.set升级(add(p, score, result.get银币()));
		if (rank == 0 && e.get人气() > 1) {
			result.set升级(activity(p, UserActivity.夺冠) || result.is升级());
		}
		result.set总排名(rank + 1);
		result.set本轮排名(round);
		return result;
	}

	@Override
	public 用户详细信息 getUserInfo(String accessId, String otherClientId) {
		player(accessId);
		Player o = players.get(otherClientId);
		if (o == null) {
			throw new IllegalArgumentException("no player " + otherClientId);
		}
		用户详细信息 d = new 用户详细信息();
		d.setId(otherClientId);
		d.setClientId(otherClientId);
		d.set昵称(o.info.getNick());
		d.set头像(o.info.getHead());
		d.set积分(o.score);
		d.set金币(o.silver);
		d.set学历(o.info.getLevel());
		d.set排行(ranking(o));
		for (做题记录 r : records) {
			if (r.getClientId().equals(otherClientId)) {
				记录 x = new 记录();
				x.setId(r.get记录ID());
				x.set分组(r.get分组());
				x.set得分(r.get得分());
				x.set排名(rank(r));
				x.set时长(r.get用时());
				x.set时间(r.get创建时间());
				d.getRecord().add(x);
			}
		}
		return d;
	}

	@Override
	public int sendMessage(String fromAccessId, String receivedClientId, Message message) {
		Player from = player(fromAccessId), to = players.get(receivedClientId);
		if (to == null) {
			return 0;
		}
		notify(to, message, from.info);
		return 1;
	}

	@Override
	public long getMessageCount(String accessId) {
		return player(accessId).inbox.size();
	}

	@Override
	public Message getMessage(String accessId, String id) {
		for (Message m : player(accessId).inbox) {
			if (m.getId().equals(id)) {
				return m;
			}
		}
		throw new IllegalArgumentException("no message " + id);
	}

	@Override
	public List<Message> getTop(String accessId, int size) {
		List<Message> inbox = player(accessId).inbox;
		return new ArrayList<Message>(inbox.subList(0, Math.min(size, inbox.size())));
	}

	/** Adds up to the player's "score" or "silver" and returns the new value. */
	@Override
	public int upValue(String accessId, String key, int up) {
		Player p = player(accessId);
		if ("score".equals(key)) {
			add(p, up, 0);
			return p.score;
		}
		if ("silver".equals(key)) {
			add(p, 0, up);
			return p.silver;
		}
		throw new IllegalArgumentException("no value " + key);
	}

	/** The feed, newest first; a type above 0 keeps only that kind of activity. */
	@Override
	public List<用户动态> findUserLog(int type, int page) {
		List<用户动态> list = new ArrayList<用户动态>();
		for (用户动态 a : feed) {
			if (type <= 0 || a.get分类() == type) {
				list.add(a);
			}
		}
		return page(list, page);
	}

	/** Type 0 best score first, 1 lowest best score first, 2 newest players, 3 most plays. */
	@Override
	public List<排行榜> findRanking(int type, int page) {
		List<Player> list = new ArrayList<Player>(players.values());
		// Newest player first; the sorts keep that order among equals.
		Collections.reverse(list);
		if (type != 2) {
			list.sort(type == 0 ? Comparator.comparingInt((Player p) -> -p.best)
					: type == 1 ? Comparator.comparingInt((Player p) -> p.best)
					: Comparator.comparingInt((Player p) -> -p.plays));
		}
		List<排行榜> ranking = new ArrayList<排行榜>();
		for (Player p : page(list, page)) {
			排行榜 r = new 排行榜();
			r.setId(p.info.getClientId());
			r.setClientId(p.info.getClientId());
			r.set用户信息(p.info);
			r.set最高分数(p.best);
			r.set最快时间(p.fastest);
			r.set参与次数(p.plays);
			r.set分组(p.info.getLevel());
			r.set银币(p.silver);
			r.set创建时间(p.created);
			r.set修改时间(p.modified);
			r.setWeek(Utils.week());
			ranking.add(r);
		}
		return ranking;
	}
}
