# Stands in for the back end's high fives, gifts and child tracker (bind code, positions, zones).
import math
from datetime import datetime, time, timedelta

from api import V, route, ApiError, pupil_ids, img, context_person, user_image, day_month, sferum_chat
from store import TZ, now, odt, ldt, ld, url, meta


# ---------- high fives ----------

def hf_person(s, pid):
    """high_five.data.ContextPerson"""
    p = s.persons[pid]
    return {"id": pid, "firstName": p["firstName"], "lastName": p["lastName"], "avatarUrl": s.avatar(pid),
            "backgroundColor": s.color(pid)}


def period_high_fives(s, renewal=False):
    start = datetime.combine(s.current_period()["start"], time(0), TZ)
    return [h for h in s.high_fives if h["at"] >= start and h["renewal"] == renewal]


def hf_counts(s, gid, renewal=False, since=None, until=None):
    counts = {p: 0 for p in s.students(gid)}
    for h in period_high_fives(s, renewal):
        if h["to"] in counts and (since is None or h["at"] >= since) and (until is None or h["at"] < until):
            counts[h["to"]] += 1
    return sorted(counts.items(), key=lambda x: (-x[1], x[0]))


def hf_rating_widget(s, pid, gid):
    ranking = hf_counts(s, gid)
    mine = dict(ranking)[pid]
    if ranking[0][0] == pid and mine:
        return {"highFiveRatingLeaderState": {"personId": pid, "groupId": gid, "isNewHighFive": True}}
    if mine:
        return {"highFiveReceivedState": {"friendsCount": mine, "friendsLabel": friends(mine),
                                          "personId": pid, "groupId": gid}}
    return {"highFiveState": {}}


def friends(n):
    return "%d %s" % (n, "друг" if n % 10 == 1 and n % 100 != 11 else
                      "друга" if n % 10 in (2, 3, 4) and n % 100 not in (12, 13, 14) else "друзей")


def classmate(r, pid, gid, other):
    s = r.store
    if other == pid or s.persons.get(other, {}).get("group") != gid:
        raise ApiError(400, "Можно выбрать только одноклассника")


@route("GET", V + "/persons/{personId}/groups/{groupId}/high-five-receivers")
def hf_receivers(r):
    s, pid, gid = pupil_ids(r)
    done = {h["to"] for h in period_high_fives(s) if h["from"] == pid}
    return {"receivers": [hf_person(s, p) for p in s.students(gid) if p != pid and p not in done]}


@route("POST", V + "/persons/{personId}/groups/{groupId}/high-fives/set")
def hf_set(r):
    s, pid, gid = pupil_ids(r)
    ids = r.need("receiverPersonIds")[0]
    done = {h["to"] for h in period_high_fives(s) if h["from"] == pid}
    for other in ids:
        classmate(r, pid, gid, other)
        if other in done:
            raise ApiError(400, "Пять уже отправлена этому ученику")
    for other in ids:
        s.high_fives.append({"id": s.new_id(), "from": pid, "to": other, "renewal": False, "at": now()})
    return {"receivers": [hf_person(s, p) for p in ids], "ratingScreenButton": {"personId": pid, "groupId": gid},
            "highFiveRatingWidget": hf_rating_widget(s, pid, gid)}


@route("GET", V + "/persons/{personId}/groups/{groupId}/high-fives")
def hf_received(r):
    s, pid, gid = pupil_ids(r)
    senders = [h["from"] for h in period_high_fives(s) if h["to"] == pid]
    week = now() - timedelta(days=7)
    return {"title": "Вам дали пять!" if senders else "Пока никто не дал пять",
            "comment": "Одноклассники отметили вас" if senders else None,
            "senders": [hf_person(s, p) for p in senders], "highFiveSendersLabel": friends(len(senders)),
            "sharingText": "Мне дали пять %s!" % friends(len(senders)) if senders else None,
            "latestSendersCount": sum(1 for h in period_high_fives(s) if h["to"] == pid and h["at"] >= week)}


def rating_places(s, pid, ranking):
    top = ranking[0][1] or 1
    return [{"place": i + 1, "groupName": s.groups[s.persons[p]["group"]]["name"], "personImage": user_image(s, p),
             "receivedHighFivesCount": n, "rankingPlaceChange": None, "trend": "NotSet",
             "isContextPerson": p == pid, "scalePercent": int(100 * n / top)} for i, (p, n) in enumerate(ranking)]


def hf_widget(s, pid, ranking, renewal):
    mine = dict(ranking)[pid]
    place = [p for p, _ in ranking].index(pid) + 1
    screen = {"personImage": user_image(s, pid), "title": "Вам дали пять", "text": friends(mine),
              "sharingText": "Мне дали пять %s!" % friends(mine), "receivedHighFivesCount": mine, "place": place}
    if not mine:
        screen.update(title="Дай мне пять!", text="Поддержи меня сегодня",
                      sharingText="Дай мне пять в Дневнике — поддержи меня сегодня!")
    if not mine:
        return {"highFiveNotReceived": {"title": "Пока никто не дал пять", "text": "Дайте пять сами!",
                                        "screen": screen}, "receivedHighFives": None}
    senders = [h["from"] for h in period_high_fives(s, renewal) if h["to"] == pid]
    return {"highFiveNotReceived": None, "receivedHighFives": {
        "personImage": user_image(s, pid), "place": place, "text": friends(mine),
        "highFiveSenders": [user_image(s, p) for p in senders], "latestSendersCount": len(senders),
        "receivedHighFivesCount": mine, "screen": screen}}


@route("GET", V + "/persons/{personId}/groups/{groupId}/high-five-rating")
def hf_rating(r):
    s, pid, gid = pupil_ids(r)
    ranking = hf_counts(s, gid)
    return {"highFiveWidget": hf_widget(s, pid, ranking, False),
            "rating": {"title": "Рейтинг пятёрок класса", "rankingPlaces": rating_places(s, pid, ranking),
                       "surveyLink": None}}


@route("POST", V + "/persons/{personId}/groups/{groupId}/high-five-renewal/set")
def hf_renewal_set(r):
    s, pid, gid = pupil_ids(r)
    other = r.need("receiverPersonId")[0]
    classmate(r, pid, gid, other)
    day = datetime.combine(s.today, time(0), TZ)
    if any(h["from"] == pid and h["at"] >= day for h in period_high_fives(s, True)):
        raise ApiError(400, "Сегодня вы уже дали пять")
    s.high_fives.append({"id": s.new_id(), "from": pid, "to": other, "renewal": True, "at": now()})
    p = s.persons[other]
    return {"receiver": {"id": other, "firstName": p["firstName"], "lastName": p["lastName"],
                         "personImage": user_image(s, other)},
            "ratingScreenButton": {"personId": pid, "groupId": gid},
            "highFiveRenewalWidget": hf_renewal_widget(s, pid, gid)}


def hf_renewal_widget(s, pid, gid):
    """The feed's daily high five: today's to give, or (given today) the ones the person received."""
    day = datetime.combine(s.today, time(0), TZ)
    if not any(h["from"] == pid and h["at"] >= day for h in period_high_fives(s, True)):
        return {"giveState": {"personId": pid, "groupId": gid}}
    mine = dict(hf_counts(s, gid, True))[pid]
    return {"receivedState": {"friendsCount": mine, "friendsLabel": friends(mine), "personId": pid, "groupId": gid}}


def day_words(s, d):
    """A rating's day as the app's tab names it: today, yesterday, else the day and month in words."""
    return "Сегодня" if d == s.today else "Вчера" if d == s.today - timedelta(days=1) else day_month(d)


def past_rating(s, pid, gid, d):
    """A past day's rating: that day's places, with no high five to give."""
    start = datetime.combine(d, time(0), TZ)
    ranking = hf_counts(s, gid, True, start, start + timedelta(days=1))
    return {"date": day_words(s, d), "highFiveWidget": None, "rankingPlaces": rating_places(s, pid, ranking)}


def earlier_ratings(s, pid, gid):
    """One rating for each day of the period before yesterday on which the class got renewal high fives,
    newest first."""
    pupils = set(s.students(gid))
    before = s.today - timedelta(days=1)
    days = sorted({h["at"].astimezone(TZ).date() for h in period_high_fives(s, True) if h["to"] in pupils}
                  - {s.today, before}, reverse=True)
    return [past_rating(s, pid, gid, d) for d in days]


@route("GET", V + "/persons/{personId}/groups/{groupId}/high-five-renewal/rating")
def hf_renewal_rating(r):
    s, pid, gid = pupil_ids(r)
    day = datetime.combine(s.today, time(0), TZ)
    today = hf_counts(s, gid, True, day)
    given_today = any(h["from"] == pid and h["at"] >= day for h in period_high_fives(s, True))
    return {"ratingWidget": {"title": "Пятёрки дня",
                             "todayRating": {"date": day_words(s, s.today),
                                             "highFiveWidget": hf_widget(s, pid, today, True),
                                             "rankingPlaces": rating_places(s, pid, today)},
                             "yesterdayRating": past_rating(s, pid, gid, s.today - timedelta(days=1)),
                             "previousRating": earlier_ratings(s, pid, gid)},
            "timerButton": {"highFiveAvailableFrom": odt(day + timedelta(days=1)) if given_today else None},
            "surveyLink": None}


# ---------- gifts ----------

def gift_person(s, pid):
    """gifts.data.Person"""
    return {"id": pid, "image": user_image(s, pid), "name": s.name(pid, True)}


def gift_type(r, gtid, upgraded):
    g = r.store.gift_types.get(gtid)
    if not g or bool(g.get("upgraded")) != upgraded:
        raise ApiError(400, "Неизвестный подарок")
    return g


@route("GET", V + "/persons/{personId}/groups/{groupId}/gift-types")
def gift_types(r):
    s = r.store
    r.pupil(r.p["personId"], r.p["groupId"])
    return {"gifts": [{"giftTypeId": g["id"], "imageUrl": img("gift-%d" % g["id"]),
                       "label": g["label"], "timerLabel": None, "metadata": meta(bool(g.get("pro")))}
                      for g in s.gift_types.values() if not g.get("upgraded")],
            "commentMaxLength": 200, "canAnonymous": True}


@route("GET", V + "/persons/{personId}/groups/{groupId}/gift-upgraded-types")
def gift_upgraded_types(r):
    s = r.store
    r.pupil(r.p["personId"], r.p["groupId"])
    return {"gifts": [{"giftTypeId": g["id"], "imageUrl": img("gift-%d" % g["id"]),
                       "isFree": False, "amount": g["amount"], "isEmailRequired": True, "timerLabel": None}
                      for g in s.gift_types.values() if g.get("upgraded")],
            "commentMaxLength": 200, "canAnonymous": True, "emailRegexPattern": r"^[^@\s]+@[^@\s]+\.[^@\s]+$",
            "userAgreementUrl": url("/web/terms"), "privacyPolicyUrl": url("/web/privacy")}


@route("GET", V + "/persons/{personId}/groups/{groupId}/gift-receivers")
def gift_receivers(r):
    s, pid, gid = pupil_ids(r)
    return {"receivers": [gift_person(s, p) for p in s.students(gid) if p != pid]}


def send_gift(r, upgraded):
    s, pid, gid = pupil_ids(r)
    to, gtid = r.need("receiverPersonId", "giftTypeId")
    classmate(r, pid, gid, to)
    g = gift_type(r, gtid, upgraded)
    if g.get("pro") and r.user["subscription"]["status"] != "Active":
        raise ApiError(403, "Подарок доступен только с Pro")
    comment = r.body.get("comment") or ""
    if len(comment) > 200:
        raise ApiError(400, "Слишком длинный комментарий")
    gift = {"id": s.new_id(), "from": pid, "to": to, "type": g["id"], "comment": comment,
            "anonymous": bool(r.body.get("isAnonymous")), "at": now(), "upgraded": upgraded,
            "paid": not upgraded, "newFor": {to}, "email": r.body.get("email")}
    s.gifts.append(gift)
    return gift, g


@route("POST", V + "/persons/{personId}/groups/{groupId}/gift-send")
def gift_send(r):
    gift, g = send_gift(r, False)
    return {"imageUrl": img("gift-%d" % g["id"]), "title": "Подарок отправлен",
            "text": "%s получит «%s»" % (r.store.name(gift["to"], True), g["label"])}


@route("POST", V + "/persons/{personId}/groups/{groupId}/gift-upgraded-send")
def gift_upgraded_send(r):
    if not r.body.get("email"):
        raise ApiError(400, "Укажите почту для чека")
    gift, g = send_gift(r, True)
    return {"successScreen": {"imageUrl": img("gift-%d" % g["id"]), "title": "Подарок отправлен",
                              "text": "%s получит «%s» после оплаты" % (r.store.name(gift["to"], True),
                                                                        g["label"])},
            "webViewUrl": url("/web/pay/%d" % gift["id"])}


def thank_entry(s, sender, viewer):
    """The chat with the sender's account (the pupil's own, else a parent's), to say thank you."""
    uid = next((u for u, x in s.users.items() if x["person"] == sender), None) or next(
        (u for u, x in s.users.items() if sender in s.persons[x["person"]].get("children", [])), None)
    return {"text": "Поблагодарить", "chatInfo": {"jid": s.jid(uid)} if uid else None,
            "sferumChatInfo": sferum_chat(s, viewer, s.jid(uid)) if uid else None}


@route("GET", V + "/persons/{personId}/groups/{groupId}/gift-list")
def gift_list(r):
    s = r.store
    pid = r.p["personId"]
    r.pupil(pid, r.p["groupId"])

    def recent(g, other, hide):
        return {"isNew": pid in g["newFor"], "person": None if hide else gift_person(s, other),
                "date": ld(g["at"].date()), "comment": g["comment"] or None,
                "imageUrl": img("gift-%d" % g["type"]),
                "messengerEntryPoint": thank_entry(s, other, r.uid) if g["to"] == pid and not hide else None}
    received = [g for g in s.gifts if g["to"] == pid and g["paid"]][::-1]
    sent = [g for g in s.gifts if g["from"] == pid and g["paid"]][::-1]
    out = {"receivedGifts": [recent(g, g["from"], g["anonymous"]) for g in received],
           "sentGifts": [recent(g, g["to"], False) for g in sent],
           "isUpgradedGift": any(g["upgraded"] for g in received + sent)}
    for g in received:
        g["newFor"].discard(pid)
    return out


@route("GET", "/__test/social", auth=False, base=False)
def social_state(r):
    """What the stub holds of high fives and gifts, for tests."""
    s = r.store
    return {"highFives": [{"from": h["from"], "to": h["to"], "renewal": h["renewal"], "at": odt(h["at"])}
                          for h in s.high_fives],
            "gifts": [{"from": g["from"], "to": g["to"], "type": g["type"], "comment": g["comment"],
                       "upgraded": g["upgraded"], "paid": g["paid"], "email": g["email"] if "email" in g else None}
                      for g in s.gifts]}


@route("POST", "/__test/high-fives", auth=False, base=False)
def give_high_five(r):
    """A pupil gave a classmate five days ago: {from, to, daysAgo, renewal?} (renewal: the daily one, by default)."""
    s = r.store
    frm, to, days = r.need("from", "to", "daysAgo")
    classmate(r, frm, s.persons.get(frm, {}).get("group", -1), to)  # one with no class (-1) has no classmate
    s.high_fives.append({"id": s.new_id(), "from": frm, "to": to, "renewal": bool(r.body.get("renewal", True)),
                         "at": now() - timedelta(days=int(days))})
    return {"ok": True}


# ---------- child tracker ----------

def child(r, uid=None):
    if uid is not None:
        r.own_user(uid)
    cid = r.p["childPersonId"]
    if cid not in r.store.persons[r.user["person"]]["children"]:
        raise ApiError(403, "Это не ваш ребёнок")
    return cid


def zone_json(z):
    return {"id": z["id"], "zoneType": z["zoneType"], "name": z["name"], "radius": z["radius"],
            "address": z.get("address"), "latitude": z["latitude"], "longitude": z["longitude"]}


def child_zones(s, cid):
    return [z for z in s.zones.values() if z["child"] == cid]


def distance(a, b):
    """Metres between two (lat, lon) points."""
    la1, lo1, la2, lo2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    h = math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2
    return 6371000 * 2 * math.asin(math.sqrt(h))


def zone_at(s, cid, pt):
    return next((z for z in child_zones(s, cid)
                 if distance((pt["lat"], pt["lon"]), (z["latitude"], z["longitude"])) <= z["radius"]), None)


def location_json(s, cid, pt, i):
    z = zone_at(s, cid, pt)
    return {"id": i, "latitude": pt["lat"], "longitude": pt["lon"], "altitude": None, "horizontalAccuracy": 15.0,
            "verticalAccuracy": None, "timestamp": odt(pt["at"]), "speed": None, "course": 0.0,
            "zoneId": z["id"] if z else None, "zone": zone_json(z) if z else None, "pointSize": None}


def bind_code(s, uid, cid):
    return s.bind_codes.setdefault((uid, cid), str(100000 + (uid * 7919 + cid * 104729) % 900000))


def child_location_info(s, uid, cid):
    """models.ChildLocationInfo for the feed card."""
    pts = s.locations.get(cid) or []
    last = pts[-1] if pts and cid in s.bound_devices else None
    return {"code": int(bind_code(s, uid, cid)), "personId": cid,
            "lastLocation": location_json(s, cid, last, len(pts)) if last else None,
            "context": {"chargeLevel": last["battery"] if last else None,
                        "isGeolocationEnabled": bool(last) or cid in s.bound_devices,
                        "isBackgroundRefreshEnabled": bool(last) or cid in s.bound_devices},
            "zones": [zone_json(z) for z in child_zones(s, cid)], "personInfo": context_person(s, cid),
            "selected": True, "pushCounter": None, "trackerProblem": None, "messageImitation": None}


def hm(dt):
    return dt.strftime("%H:%M")


def elapsed(a, b):
    m = int((b - a).total_seconds() // 60)
    return "%d ч %d мин" % (m // 60, m % 60) if m >= 60 else "%d мин" % m


def known_zone(z):
    return {"name": z["name"], "zoneType": z["zoneType"]} if z else None


STOP_RADIUS = 100


def story(s, cid):
    """The child's points split into stops (inside a zone, or a stay within STOP_RADIUS of its first point
    wherever it is) and moves between them, oldest first; a lone first position is a stop too."""
    runs = []
    near = lambda a, b: distance((a["lat"], a["lon"]), (b["lat"], b["lon"])) <= STOP_RADIUS  # noqa: E731
    # a run outside the child's places is a stay when all its points lie near its first (a walk's next point never does)
    stay = lambda pts: len(pts) > 1 and all(near(pts[0], p) for p in pts)  # noqa: E731
    for pt in (s.locations.get(cid) or []) if cid in s.bound_devices else []:
        z = zone_at(s, cid, pt)
        if runs and runs[-1][0] is z and (z or stay(runs[-1][1]) and near(runs[-1][1][0], pt)):
            runs[-1][1].append(pt)
        elif not z and runs and not runs[-1][0] and not stay(runs[-1][1]):
            walk = runs[-1][1]
            if near(walk[-1], pt):
                # the walk's last point is where a stay outside the child's places begins
                start = walk.pop()
                if not walk:
                    runs.pop()
                runs.append((None, [start, pt]))
            else:
                walk.append(pt)
        else:
            runs.append((z, [pt]))
    out = []
    for i, (z, pts) in enumerate(runs):
        before, after = runs[i - 1] if i else None, runs[i + 1] if i + 1 < len(runs) else None
        stop = z or stay(pts) or len(runs) == len(pts) == 1
        # a move lasts from its first point (the last one of the stop before) to its last
        path = pts if stop else ([before[1][-1]] if before else []) + pts + ([after[1][0]] if after else [])
        first, last = path[0], path[-1]
        frag = {"fragmentDateTime": ldt(first["at"]), "timeInfo": {
            "range": "%s – %s" % (hm(first["at"]), hm(last["at"])), "elapsed": elapsed(first["at"], last["at"])}}
        if stop:
            out.append({"stopTrackFragment": dict(frag, center=point(first), knownZoneInfo=known_zone(z),
                                                  metadata=meta())})
            continue
        km = sum(distance((a["lat"], a["lon"]), (b["lat"], b["lon"])) for a, b in zip(path, path[1:])) / 1000
        out.append({"moveTrackFragment": dict(
            frag, distance=("%.1f км" % km).replace(".", ","), locations=[point(p) for p in path], isOnline=not after,
            boundaryZonesInfo={"from": boundary(before[0], before[1][-1]) if before else None,
                               "to": boundary(after[0], after[1][0]) if after else None})})
    return out


def point(pt):
    return {"latitude": pt["lat"], "longitude": pt["lon"]}


def boundary(z, pt):
    return {"center": point(pt), "knownZoneInfo": known_zone(z), "arrivalTime": hm(pt["at"])}


@route("GET", V + "/tracker/users/{userId}/children/{childPersonId}/code")
def tracker_code(r):
    cid = child(r, r.p["userId"])
    return {"code": bind_code(r.store, r.uid, cid)}


@route("GET", V + "/tracker/children/{childPersonId}/story-location")
def story_location(r):
    s = r.store
    cid = child(r)
    fragments = story(s, cid)
    pts = s.locations.get(cid) or []
    last = pts[-1] if pts and cid in s.bound_devices else None
    state = r.q("updatingStatusState")
    if state:
        s.log("locationUpdateRequested", r.uid, {"childPersonId": cid, "state": state})
    problem = None
    if not last and cid in s.bound_devices:
        problem = {"link": None, "iconUrl": None, "text": "Телефон ребёнка подключён, ждём первое местоположение"}
    elif not last:
        problem = {"link": None, "iconUrl": None, "text": "Установите трекер на телефон ребёнка и введите код"}
    elif not last["geo"]:
        problem = {"link": url("/web/tracker-help"), "iconUrl": None,
                   "text": "На телефоне ребёнка выключена геолокация"}
    info = {"code": int(bind_code(s, r.uid, cid)),
            "context": {"chargeLevel": last["battery"] if last else None,
                        "isGeolocationEnabled": bool(last and last["geo"]), "isBackgroundRefreshEnabled": bool(last)},
            "trackerProblem": problem,
            "updatingStatus": {"title": "Обновлено в %s" % hm(last["at"])} if state and last else None,
            "trackerStoryFragment": fragments[-1] if fragments else None}
    # a phone just linked that has sent no position yet: the tracker's onboarding (its last screen offers Pro)
    onboarding = s.seed.get("trackerOnboarding") if cid in s.bound_devices and not pts else None
    if onboarding:
        onboarding = dict(onboarding, screens=[dict(x, image=img(x["image"])) for x in onboarding["screens"]])
    return {"locationsInfo": info, "updatingStatusRetry": None, "person": context_person(s, cid),
            "trackerOnboardingFullWidthImage": onboarding}


@route("GET", V + "/tracker/children/{childPersonId}/story-feed")
def story_feed(r):
    return {"storyFeedItems": story(r.store, child(r))[::-1], "metadata": meta()}


@route("POST", V + "/tracker/users/{userId}/children/{childPersonId}/zones")
def add_zone(r):
    s = r.store
    cid = child(r, r.p["userId"])
    name, lat, lon = r.need("name", "latitude", "longitude")
    z = {"id": s.new_id(), "child": cid, "zoneType": r.body.get("zoneType") or "Flag", "name": name,
         "radius": int(r.body.get("radius") or 200), "address": r.body.get("address"),
         "latitude": float(lat), "longitude": float(lon)}
    s.zones[z["id"]] = z
    return {"zone": zone_json(z)}


@route("GET", V + "/tracker/children/{childPersonId}/zones")
def zones(r):
    s = r.store
    cid = child(r)
    return {"zones": [zone_json(z) for z in child_zones(s, cid)], "person": context_person(s, cid)}


@route("POST", V + "/tracker/users/{userId}/children/{childPersonId}/zones/{zoneId}/delete")
def delete_zone(r):
    s = r.store
    cid = child(r, r.p["userId"])
    z = s.zones.get(r.p["zoneId"])
    if not z or z["child"] != cid:
        raise ApiError(404, "Место не найдено")
    del s.zones[z["id"]]
    return {}
