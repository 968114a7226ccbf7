# Stands in for the back end's feed side: the "important" feed and its rating widgets, school posts,
# comments, likes and clubs.
import hashlib
from datetime import datetime, time, timedelta

from api import (V, route, ApiError, pupil_ids, placed, img, subject_json, mark_json, hours, lesson_comment,
                 categories, mark_type_text, messenger_entry, avg_mood, fmt_avg, trend, avg_change, file_json,
                 rating_color)
from api_school import homework_progress, average_marks, is_new, group_places, reward_screen, marks_to_raise
from api_social import hf_person, period_high_fives, hf_rating_widget, hf_renewal_widget, friends, child_location_info
from store import TZ, now, odt, ld, url, meta, mood


# ---------- posts, comments, likes ----------

def sign(post):
    return hashlib.sha1(("stub-sign:%s" % post["id"]).encode()).hexdigest()[:16]


def event_key(post):
    return "post-%d" % post["id"]


def topic_key(post):
    return "%s-%s" % (post["scope"], post.get("groupId") or post.get("clubId") or post.get("schoolId"))


def read_key(post):
    """The key a read report names a post by (Post.eventKeyForRead): its topic's for a post, its own else."""
    return topic_key(post) if post["kind"] == "Post" else event_key(post)


def likes_json(post, uid):
    votes = post["likes"]
    counts = {}
    for v in votes.values():
        counts[v] = counts.get(v, 0) + 1
    return {"externalId": event_key(post), "iconsVotes": sorted(counts, key=lambda v: (-counts[v], v)),
            "userVote": votes.get(uid), "countWithoutUser": len(votes) - (1 if uid in votes else 0)}


def post_json(s, post, uid):
    author = post["author"]
    club = post.get("clubId")
    return {"id": post["id"], "type": post["kind"], "eventKey": event_key(post), "topicEventKey": topic_key(post),
            "eventSign": sign(post), "eventUrl": url("/web/posts/%d" % post["id"]), "title": post["title"],
            "subtitle": post.get("subtitle"), "text": post["text"], "createdDateTime": odt(post["createdAt"]),
            "previewUrl": img("post-%d" % post["id"]) if post.get("preview") else None,
            "isNew": uid not in post["readBy"],
            "commentsCount": sum(1 for c in s.comments.values() if c["eventKey"] == event_key(post)
                                 and not c["deleted"]),
            "authorImageUrl": s.avatar(author), "authorName": s.name(author),
            "attachmentFiles": [file_json("post-%d-%d" % (post["id"], i), n) for i, n in enumerate(post.get("files", []))],
            "content": None, "details": None, "invitationId": None, "likes": likes_json(post, uid),
            "unsubscribeIsPossible": bool(club), "publicClubId": club,
            "topicLogoUrl": img("topic-%s" % topic_key(post)), "messengerEntryPoint": None,
            "pushesHidden": False}


def visible_posts(s, pid, uid):
    gid = s.persons[pid].get("group")
    out = [p for p in s.posts.values() if p["scope"] == "school"
           or (p["scope"] == "group" and p.get("groupId") == gid)
           or (p["scope"] == "club" and uid in s.clubs[p["clubId"]]["members"])]
    return sorted(out, key=lambda p: p["createdAt"], reverse=True)


def post_by_key(s, key):
    post = next((p for p in s.posts.values() if event_key(p) == key), None)
    if not post:
        raise ApiError(404, "Публикация не найдена")
    return post


def can_see(r, post):
    s = r.store
    pids = s.context_persons(r.uid) or [r.user["person"]]
    if not any(post in visible_posts(s, pid, r.uid) for pid in pids):
        raise ApiError(403, "Нет доступа к публикации")


@route("GET", V + "/persons/{personId}/schools/{schoolId}/notifications", base=False)
def posts(r):
    s = r.store
    pid = r.p["personId"]
    r.pupil(pid, None, r.p["schoolId"])
    items = [post_json(s, p, r.uid) for p in visible_posts(s, pid, r.uid)]
    return {"unreadCount": sum(1 for p in items if p["isNew"]), "notifications": items}


@route("GET", V + "/topic-event-keys/{topicEventKey}/posts/{postId}")
def get_post(r):
    s = r.store
    post = s.posts.get(r.p["postId"])
    if not post or topic_key(post) != str(r.p["topicEventKey"]):
        raise ApiError(404, "Публикация не найдена")
    can_see(r, post)
    return {"post": post_json(s, post, r.uid)}


@route("POST", V + "/persons/{personId}/notifications/read")
def posts_read(r):
    s = r.store
    r.person(r.p["personId"])
    for item in r.body.get("ids") or []:
        post = s.posts.get(item.get("id"))
        if post and read_key(post) == item.get("eventKey"):
            post["readBy"].add(r.uid)
    return {}


def comment_user(s, uid):
    p = s.persons[s.users[uid]["person"]]
    return {"id": uid, "firstName": p["firstName"], "middleName": p.get("middleName"), "lastName": p["lastName"],
            "roles": [p["role"]], "avatarUrl": s.avatar(p["id"]), "redirectUrl": None}


def comment_json(s, c, level, replies=None, more=False):
    return {"id": c["id"], "parentCommentId": c["parent"] or 0, "authorID": c["author"],
            "author": comment_user(s, c["author"]), "replyUserID": c.get("replyTo"),
            "createdDateTime": odt(c["createdAt"]), "level": level, "text": "" if c["deleted"] else c["text"],
            "hasPrevious": more, "isDeleted": c["deleted"], "comments": replies or [], "lastId": -1}


def page(items, from_id, limit):
    """items oldest first; the page is the newest `limit` items older than from_id."""
    if from_id:
        items = [c for c in items if c["id"] < from_id]
    return items[-limit:] if limit > 0 else items, len(items) > limit > 0


def thread_comments(s, key, parent=None):
    return sorted((c for c in s.comments.values() if c["eventKey"] == key and c["parent"] == parent),
                  key=lambda c: c["id"])


def thread_page(r, parent):
    """PostCommentsResponse: a page of top-level comments (with their last replies) or of one's replies."""
    s = r.store
    key = str(r.p["eventKey"])
    can_see(r, post_by_key(s, key))
    from_id = r.q("fromCommentId")
    items, more = page(thread_comments(s, key, parent), int(from_id) if from_id.isdigit() else 0,
                       int(r.q("limit") or 20))
    authors, out = {r.uid}, []
    for c in items:
        replies, more_replies = page(thread_comments(s, key, c["id"]), 0, 3) if parent is None else ([], False)
        authors |= {x["author"] for x in [c] + replies}
        out.append(comment_json(s, c, 2 if parent else 1, [comment_json(s, x, 2) for x in replies], more_replies))
    return {"eventKey": key, "currentUser": comment_user(s, r.uid), "hasPrevious": more, "comments": out,
            "participants": [comment_user(s, a) for a in sorted(authors)]}


@route("GET", V + "/thread/{eventKey}", base=False)
def thread(r):
    return thread_page(r, None)


@route("GET", V + "/thread/{eventKey}/comment/{parentCommentId}", base=False)
def thread_replies(r):
    return thread_page(r, r.p["parentCommentId"])


@route("POST", V + "/thread/{eventKey}/comments/create", base=False)
def add_comment(r):
    s = r.store
    key = str(r.p["eventKey"])
    post = post_by_key(s, key)
    can_see(r, post)
    text, sig = r.need("text", "eventSign")
    if sig != sign(post):
        raise ApiError(403, "Неверная подпись события")
    if not text.strip():
        raise ApiError(400, "Пустой комментарий")
    parent = r.body.get("parentCommentId")
    parent = int(parent) if parent not in (None, "null", "", 0, "0") else None
    reply_to = None
    if parent is not None:
        pc = s.comments.get(parent)
        if not pc or pc["eventKey"] != key or pc["parent"] is not None:
            raise ApiError(400, "Нельзя ответить на этот комментарий")
        reply_to = pc["author"]
    c = {"id": s.new_id(), "eventKey": key, "parent": parent, "author": r.uid, "replyTo": reply_to,
         "text": text.strip(), "createdAt": now(), "deleted": False}
    s.comments[c["id"]] = c
    return {"participants": [comment_user(s, r.uid)] + ([comment_user(s, reply_to)] if reply_to else []),
            "comment": comment_json(s, c, 2 if parent else 1)}


def post_by_external(r):
    s = r.store
    post = post_by_key(s, str(r.p["externalId"]))
    can_see(r, post)
    return post


@route("POST", V + "/likes/{externalId}/set")
def set_like(r):
    post = post_by_external(r)
    vote = r.need("userVote")[0]
    if vote not in ("Like", "Heart", "Ok", "Laughing", "Surprised", "Sad", "Angry"):
        raise ApiError(400, "Неизвестная реакция")
    post["likes"][r.uid] = vote
    return likes_answer(post, r.uid)


@route("POST", V + "/likes/{externalId}/remove")
def remove_like(r):
    post = post_by_external(r)
    post["likes"].pop(r.uid, None)
    return likes_answer(post, r.uid)


def likes_answer(post, uid):
    """LikesResponse: the Likes of the post without its externalId."""
    out = likes_json(post, uid)
    del out["externalId"]
    return out


# ---------- clubs ----------

def club(r):
    c = r.store.clubs.get(r.p["clubId"])
    if not c:
        raise ApiError(404, "Клуб не найден")
    return c


@route("POST", V + "/clubs/{clubId}/apply")
def club_apply(r):
    c = club(r)
    c["members"].add(r.uid)
    c["declined"].discard(r.uid)
    return {}


@route("POST", V + "/clubs/{clubId}/decline")
def club_decline(r):
    club(r)["declined"].add(r.uid)
    return {}


@route("POST", V + "/clubs/{clubId}/unsubscribe")
def club_unsubscribe(r):
    c = club(r)
    c["members"].discard(r.uid)
    c["declined"].add(r.uid)
    return {}


@route("POST", V + "/clubs-auto-subscription")
def autosubscribe(r):
    s = r.store
    types = r.body.get("communityTypes") or []
    known = {t["communityType"] for t in s.seed["communityTypes"]}
    if not types or not set(types) <= known:
        raise ApiError(400, "Неизвестные сообщества")
    s.autosub[r.uid] = {"types": types, "closed": True}
    for c in s.clubs.values():
        if c["communityType"] in types and r.uid not in c["declined"]:
            c["members"].add(r.uid)
    return {}


@route("POST", V + "/clubs-auto-subscription/close-widget")
def autosubscribe_close(r):
    r.store.autosub.setdefault(r.uid, {"types": []})["closed"] = True
    return {}


# ---------- the feed ----------

def feed_lesson(s, l, pid):
    return {"id": l["id"], "number": l["number"], "place": l["place"], "startTime": odt(l["start"]),
            "endTime": odt(l["end"]), "hours": hours(l), "subject": subject_json(s, l["subjectId"], pid),
            "isCanceled": l["canceled"]}


def recent_mark(s, m, uid):
    l = s.lessons.get(m["lessonId"])
    avg, before = avg_change(s, m["personId"], m["subjectId"], m["periodId"])
    text = mark_type_text(s, m)
    return {"id": m["id"], "lesson": {"date": ld(l["date"]) if l else None, "metadata": meta()},
            "subject": subject_json(s, m["subjectId"], m["personId"]), "markType": m["workType"],
            "markTypeText": text, "shortMarkTypeText": text.split()[0], "criteriaMarkType": None,
            "isNew": is_new(m, uid), "isFinal": False, "isSummativeWork": False, "marks": [mark_json(m)],
            "isTrendUp": trend(avg, before) == "Up" if before else None,
            "categories": categories(s, m),
            "indicator": {"Up": "Up", "Down": "Down"}.get(trend(avg, before), "NotSet"),
            "elapsedSetMarkTime": None, "firstLineText": s.subjects[m["subjectId"]]["name"],
            "secondLineText": "Средний балл %s" % fmt_avg(avg) if avg else None, "metadata": meta(),
            "isOpenPaywall": False, "reward": None}


def important_works(s, pid, gid, uid):
    soon = s.lessons_of(gid, s.today, s.today + timedelta(days=7))
    works = []
    for l in soon:
        if l["work"] == "ControlWork":
            works.append({"averageMarks": average_marks(s, pid, l["subjectId"], s.period_of(l["date"])["id"]),
                          "summativeMarks": None,
                          "summativeMarksV2": None, "date": ld(l["date"]), "lessonId": l["id"],
                          "lessonNumber": l["number"], "subject": subject_json(s, l["subjectId"], pid),
                          "workTypeName": s.mark_types["ControlWork"],
                          "messengerEntryPoint": messenger_entry(s, uid, gid, l["teacher"],
                                                                 "Спросить учителя о работе")})
    return works


def feed_elements(s, pid, gid, uid):
    out = []
    exp = s.seed["experiments"]
    if exp["communityInvitationExperiment"]:
        for c in s.clubs.values():
            if uid not in c["members"] and uid not in c["declined"]:
                last = max((p for p in s.posts.values() if p.get("clubId") == c["id"]),
                           key=lambda p: p["createdAt"], default=None)
                out.append({"type": "PublicClubInvitation", "content": {
                    "invitationId": c["id"], "publicClub": {"id": c["id"], "name": c["name"]},
                    "inviter": {"name": s.name(c["inviter"], True), "sex": s.persons[c["inviter"]]["sex"]},
                    "post": post_json(s, last, uid) if last else None}})
    if exp["publicAutoSubscribeMobileExperiment"] and not s.autosub.get(uid, {}).get("closed"):
        out.append({"type": "CommunityAutoSubscribe", "content": {
            "description": "Подпишитесь на интересные сообщества", "topics": s.seed["communityTypes"]}})
    works = important_works(s, pid, gid, uid)
    if works:
        out.append({"type": "ImportantWork", "content": {"works": works}})
    for l in s.lessons_of(gid, s.today - timedelta(days=3), s.today):
        if l["comment"]:
            out.append({"type": "TeacherLessonComment", "content": {
                "id": l["id"], "number": l["number"], "place": l["place"], "startTime": odt(l["start"]),
                "endTime": odt(l["end"]), "hours": hours(l), "subject": subject_json(s, l["subjectId"], pid),
                "comment": lesson_comment(s, l), "isCanceled": l["canceled"]}})
    out += [{"type": "Post", "content": post_json(s, p, uid)} for p in visible_posts(s, pid, uid)]
    return out


def gift_widgets(s, pid):
    new = [g for g in s.gifts if g["to"] == pid and pid in g["newFor"] and g["paid"]]
    out = []
    if new:
        out.append({"newGifts": {"title": "Новый подарок!", "isUpgradedGift": new[-1]["upgraded"]}})
    out.append({"sendGifts": {"title": "Порадуйте одноклассника подарком", "isUpgradedGift": bool(s.seed.get("upgradedGifts"))}})
    if any(g["to"] == pid or g["from"] == pid for g in s.gifts):
        out.append({"showGifts": {"title": "Мои подарки", "isUpgradedGift": False}})
    return out


@route("GET", V + "/persons/{personId}/groups/{groupId}/important")
def feed(r):
    s, pid, gid = pupil_ids(r)
    if s.seed.get("feedOutage"):
        raise ApiError(500, "Лента временно недоступна")
    today = s.lessons_of(gid, s.today, s.today)
    tomorrow = s.lessons_of(gid, s.today + timedelta(days=1), s.today + timedelta(days=1))
    upcoming = s.lessons_of(gid, s.today + timedelta(days=1), s.week_range()[1])
    next_day = upcoming[0]["date"] if upcoming else None
    recent = [m for m in s.marks_of(pid) if m["createdAt"].date() > s.today - timedelta(days=14)][::-1]
    child = pid in s.persons[r.user["person"]]["children"]
    return {
        "schedule": {"nextLessonDate": ld(next_day), "todayLessons": [feed_lesson(s, l, pid) for l in today],
                     "tomorrowLessons": [feed_lesson(s, l, pid) for l in tomorrow]},
        "recentMarks": [{"type": "BigMark" if is_new(m, r.uid) else "SmallMark",
                         "content": recent_mark(s, m, r.uid), "metadata": meta()} for m in recent],
        "homeworksProgress": homework_progress(s, s.lessons_of(gid, next_day, next_day), pid) if next_day else None,
        "childLocationInfo": child_location_info(s, r.uid, pid) if child else None,
        "feed": feed_elements(s, pid, gid, r.uid),
        "adaptiveBanner": None, "ratingWidget": None, "highFiveWidget": None, "highFiveRatingWidget": None,
        "highFiveRenewalWidget": None,
        "periodResultsWidget": {"title": "Итоги периода уже готовы", "buttonText": "Посмотреть",
                                "emojiCodepoint": "U+1F3C6", "eventType": "MarksPercentage"}
        if s.marks_of(pid, None, s.current_period()["id"]) else None,
        "gifts": gift_widgets(s, pid), "groupHeroesWidget": None}


@route("GET", V + "/persons/{personId}/groups/{groupId}/important-rating")
def feed_rating(r):
    s, pid, gid = pupil_ids(r)
    per = s.current_period()["id"]
    group = s.students(gid)
    ranking = s.ranking(group, None, per)
    best = ranking[0][1] or 1
    avg, before = avg_change(s, pid, None, per)
    accents = []
    for sid in sorted(s.subjects):
        a, b = avg_change(s, pid, sid, per)
        name = s.subjects[sid]["name"]
        # her place in the class, the class's in the parallel, her reward and the marks to raise her average
        place = s.place(pid, group, sid, per)
        gplace = next(p for p, g, _ in group_places(s, gid, sid, per) if g == gid)
        rw = next((d for d, x in s.rewards_of(pid) if x == sid), None)
        up = marks_to_raise(s.marks_of(pid, sid, per))
        accent = {
            "personalRatingBySubject": {
                "trend": {"value": None, "whiteTitle": "место в классе", "description": None},
                "subject": {"id": sid, "name": name}, "place": {"value": place, "metadata": meta()}} if place else None,
            "groupRatingBySubject": {
                "trend": {"value": None, "whiteTitle": "%d место в параллели" % gplace, "description": None},
                "subject": {"id": sid, "name": name},
                "group": {"name": s.groups[gid]["name"], "color": rating_color(True), "isContextGroup": True}}
            if gplace else None,
            "reward": {"widget": {"title": rw["title"], "imageUrl": img("reward-%d" % rw["id"]), "rarityText": None},
                       "screen": reward_screen(s, rw, sid, pid)} if rw else None,
            "averageMarkChange": {
                "periodId": per, "subject": {"id": sid, "subjectName": name,
                                             "knowledgeArea": s.subjects[sid]["knowledgeArea"]},
                "averageMark": {"value": fmt_avg(a), "averageMarkText": "Средний балл",
                                "averageMarkChange": {"trend": trend(a, b), "value": fmt_avg(abs(a - b)),
                                                      "trendText": "за неделю"}, "metadata": meta()},
                "subjectMood": avg_mood(a) if a else "NotSet", "metadata": meta(), "hideAllMarks": False}
            if a is not None and b is not None and a != b else None,
            "marksCorrection": {
                "periodId": per, "subject": {"id": sid, "subjectName": name},
                "markFrom": {"value": str(up[0] - 1), "mood": mood(up[0] - 1), "metadata": meta()},
                "markTo": {"value": str(up[0]), "mood": mood(up[0]), "metadata": meta()},
                "text": "Получи %s и за период выйдет" % " или ".join(str(v) for v, _ in up[1]),
                "emojiCodepoint": "U+1F4AA"} if up else None}
        if any(accent.values()):
            accents.append(accent)
    # give your classmates five (today), then find out who gave you five
    given = [h for h in period_high_fives(s) if h["from"] == pid and h["at"] >= datetime.combine(s.today, time(0), TZ)]
    received = [h for h in period_high_fives(s) if h["to"] == pid]
    if not given:
        hf = {"highFiveState": {}}
    elif received:
        hf = {"highFiveReceivedState": {"friendsCount": len(received), "friendsLabel": friends(len(received)),
                                        "personId": pid, "groupId": gid}}
    else:
        hf = {"highFiveGivenState": {"receivers": [hf_person(s, h["to"]) for h in given]}}
    renewal = bool(s.seed.get("highFiveRenewal"))
    return {
        "ratingWidget": {
            "commonGroupRatingEvent": {
                "trend": {"value": trend(avg, before), "description": None},
                "groupRanking": placed(s.place(pid, group, None, per)),
                "rankingPlaces": [{"scalePercent": int(100 * (a or 0) / best), "imageUrl": s.avatar(p),
                                   "contextPerson": {"id": p, "avatarUrl": s.avatar(p),
                                                     "firstName": s.persons[p]["firstName"], "middleName": None,
                                                     "lastName": s.persons[p]["lastName"]} if p == pid else None}
                                  for p, a in ranking[:5]]},
            "commonParallelRatingEvent": {
                "trend": {"value": trend(avg, before), "description": None},
                "parallelRanking": placed(s.place(pid, s.parallel_students(gid), None, per)),
                "hideAllRating": False},
            "subjectAccentWidgets": accents},
        "adaptiveBanner": None, "highFiveWidget": None if renewal else hf,
        "groupHeroesWidget": heroes_widget(s, r.uid, pid, gid),
        "highFiveRatingWidget": None if renewal else hf_rating_widget(s, pid, gid),
        "highFiveRenewalWidget": hf_renewal_widget(s, pid, gid) if renewal else None}


def heroes_widget(s, uid, pid, gid):
    token = s.heroes_token(uid, pid)
    page_url = url("/web/group-heroes?groupId=%d&personId=%d&groupHeroesAuthToken=%s" % (gid, pid, token))
    votes = [v for v, hero in s.heroes_votes.items() if hero == pid]
    if pid not in s.heroes_votes:
        return {"chooseGroupHeroState": {"title": "Герои класса", "text": "Выберите героя недели",
                                         "buttonText": "Выбрать", "pageUrl": page_url, "isRedesigned": True}}
    if votes:
        return {"newVoteReceivedState": {"title": "За вас проголосовали!",
                                         "text": "Голосов: %d" % len(votes), "buttonText": "Посмотреть",
                                         "pageUrl": page_url, "isRedesigned": True}}
    return {"getReadyToVoteState": {"title": "Герои класса", "text": "Голосование идёт",
                                    "buttonText": "Открыть", "pageUrl": page_url, "isRedesigned": True}}


# ---------- fixtures for tests ----------

def switch(path, key):
    """A fixture {on: true|false} that sets the seed's switch key until switched again (or reset)."""
    def set_switch(r):
        r.store.seed[key] = bool(r.body.get("on"))
        return {key: r.store.seed[key]}
    route("POST", "/__test/" + path, auth=False, base=False)(set_switch)


switch("feed-outage", "feedOutage")  # the feed answers 500
switch("upgraded-gifts", "upgradedGifts")  # the feed's "send a gift" widget offers the upgraded (paid) gifts
switch("high-five-renewal", "highFiveRenewal")  # the feed offers the daily (renewal) high five, not the classic one


@route("POST", "/__test/onboarding", auth=False, base=False)
def set_onboarding(r):
    """The onboarding that the user context offers from now on: {experimentId, isShowPurchaseScreen, screens}."""
    r.need("experimentId", "screens")
    r.store.seed["onboarding"] = r.body
    return {"ok": True}


@route("GET", "/__test/feed-state", auth=False, base=False)
def feed_state(r):
    """What the feed side holds: likes, readers and comments of each post, club members, auto-subscriptions."""
    s = r.store
    return {"posts": {str(p["id"]): {"likes": {str(u): v for u, v in p["likes"].items()}, "readBy": sorted(p["readBy"]),
                                     "comments": [c["text"] for c in thread_comments(s, event_key(p))]}
                      for p in s.posts.values()},
            "clubs": {str(c["id"]): {"members": sorted(c["members"]), "declined": sorted(c["declined"])}
                      for c in s.clubs.values()},
            "autosub": {str(u): a for u, a in s.autosub.items()}}
