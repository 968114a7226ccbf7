# Stands in for the web pages the app opens in WebViews (the ESIA login of a region, the payment page
# of an upgraded gift, the group-heroes page, plain info pages), for the image/file host (/static/)
# and adds a fixture API for tests (/__test/): add a mark, move a child, set a user paid, reset, read telemetry.
import html
import json
from datetime import timedelta
from urllib.parse import parse_qs

from api import route, ApiError, Raw, user_image
from store import now, odt, png

PAGE = """<!doctype html><html><head><meta charset="utf-8">
<meta name="viewport" content="width=device-width">
<title>{title}</title><style>body{{font-family:sans-serif;margin:16px}} input,button{{font-size:16px;margin:4px 0;
padding:8px;width:100%}} .err{{color:#c00}} li{{margin:8px 0}}</style></head><body><h2>{title}</h2>{body}</body></html>"""


def page(title, body, status=200):
    return Raw(PAGE.format(title=html.escape(title), body=body), status=status)


def form_fields(r):
    """The body of an HTML form post (the server hands it over as raw text)."""
    return {k: v[0] for k, v in parse_qs(r.body.get("_form", "")).items()}


# ---------- ESIA login ----------

def esia_form(region, error=""):
    err = '<p class="err">%s</p>' % html.escape(error) if error else ""
    return page("Госуслуги — %s" % region["name"], err + """<form method="post">
<input name="login" placeholder="Телефон, почта или СНИЛС"><input name="password" type="password" placeholder="Пароль">
<button type="submit">Войти</button></form>""")


def region_of(r):
    region = next((g for g in r.store.regions if g["regionId"] == r.p["regionId"]), None)
    if not region:
        raise ApiError(404, "Регион не найден")
    return region


@route("GET", "/web/esia/{regionId}", auth=False, base=False)
def esia_page(r):
    return esia_form(region_of(r))


@route("POST", "/web/esia/{regionId}", auth=False, base=False)
def esia_submit(r):
    s = r.store
    region = region_of(r)
    f = form_fields(r)
    idx = next((i for i, a in enumerate(s.esia_accounts)
                if a["login"] == f.get("login", "").strip() and a["password"] == f.get("password")), None)
    if idx is None:
        return esia_form(region, "Неверный логин или пароль")
    tid = s.new_task("Esia", state=2, result={"regionId": region["regionId"], "account": idx}, delay=1,
                     lifetime=s.esia_task_lifetime)
    # The app scrapes the page for the escaped {"taskId":"..."} object; nothing after it may end in "}.
    return page("Вход выполнен", '<p>Возвращаемся в приложение…</p><pre>{"taskId":"%s"}</pre>' % tid)


# ---------- upgraded gift payment ----------

@route("GET", "/web/pay/{giftId}", auth=False, base=False)
def pay_page(r):
    s = r.store
    g = next((x for x in s.gifts if x["id"] == r.p["giftId"]), None)
    if not g:
        return page("Оплата", '<p class="err">Заказ не найден</p>', 404)
    t = s.gift_types[g["type"]]
    state = "Оплачен" if g["paid"] else "Ожидает оплаты"
    return page("Оплата подарка", """<p>«{label}» для {to}: {amount}</p><p>Статус: {state}</p>
<form method="post"><button type="submit">Оплатить</button></form>
<button onclick="window.MobileFunction &amp;&amp; MobileFunction.closeWebView()">Закрыть</button>""".format(
        label=html.escape(t["label"]), to=html.escape(s.name(g["to"], True)), amount=html.escape(t["amount"]),
        state=state))


@route("POST", "/web/pay/{giftId}", auth=False, base=False)
def pay_submit(r):
    s = r.store
    g = next((x for x in s.gifts if x["id"] == r.p["giftId"]), None)
    if not g:
        return page("Оплата", '<p class="err">Заказ не найден</p>', 404)
    s.log("giftPaymentAttempt", None, {"giftId": g["id"], "paid": False})
    return page("Платёж не выполнен", """<p class="err">Оплата в этой среде недоступна, платёж не выполнен.</p>
<button onclick="MobileFunction.closeWebView()">Закрыть</button>
<script>if (window.MobileFunction) MobileFunction.openUpgradedGiftSendError(true);</script>""")


# ---------- group heroes ----------

def heroes_who(r, qs):
    s = r.store
    who = s.heroes_tokens.get(qs.get("groupHeroesAuthToken", ""))
    if not who:
        raise ApiError(403, "Недействительная ссылка")
    uid, pid = who
    return uid, pid, s.persons[pid]["group"]


@route("GET", "/web/group-heroes", auth=False, base=False)
def heroes_page(r):
    s = r.store
    uid, pid, gid = heroes_who(r, r.query)
    token = html.escape(r.q("groupHeroesAuthToken"))
    votes = {}
    for hero in s.heroes_votes.values():
        votes[hero] = votes.get(hero, 0) + 1
    mine = s.heroes_votes.get(pid)
    items = []
    for other in s.students(gid):
        if other == pid:
            continue
        person = json.dumps({"id": other, "image": user_image(s, other), "name": s.name(other, True)},
                            ensure_ascii=False)
        items.append("""<li>{name} — голосов: {n}{mark}
<form method="post" action="/web/group-heroes/vote?groupHeroesAuthToken={token}">
<input type="hidden" name="hero" value="{id}"><button type="submit">Выбрать героем</button></form>
<button onclick='MobileFunction.openGiftsScreen({person}, false)'>Подарить подарок</button></li>""".format(
            name=html.escape(s.name(other, True)), n=votes.get(other, 0), mark=" ✓" if mine == other else "",
            token=token, id=other, person=html.escape(json.dumps(person), quote=True)))
    return page("Герои класса %s" % s.groups[gid]["name"], "<ul>%s</ul>" % "".join(items) +
                '<button onclick="MobileFunction.closeWebView()">Закрыть</button>')


@route("POST", "/web/group-heroes/vote", auth=False, base=False)
def heroes_vote(r):
    s = r.store
    uid, pid, gid = heroes_who(r, r.query)
    hero = int(form_fields(r).get("hero", 0))
    if hero == pid or s.persons.get(hero, {}).get("group") != gid:
        raise ApiError(400, "Можно выбрать только одноклассника")
    s.heroes_votes[pid] = hero
    return heroes_page(r)


# ---------- plain pages ----------

INFO = {"terms": ("Пользовательское соглашение", "Текст соглашения тестовой среды."),
        "privacy": ("Политика конфиденциальности", "Данные тестовой среды не покидают машину. Полный текст: https://diary.example/privacy"),
        "paywall": ("Дневник Pro", "Покупка Pro в этой среде недоступна."),
        "survey": ("Опрос", "Расскажите, нравится ли вам эта страница и чего на ней не хватает."),
        "support": ("Поддержка", "Обратитесь в поддержку школы или напишите на support@support.example."),
        "tracker-help": ("Как включить геолокацию", "Откройте настройки телефона ребёнка и включите геолокацию для трекера."),
        "teacher-app": ("Приложение для учителей", "Учителя работают в отдельном приложении.")}


@route("GET", "/web/{name}", auth=False, base=False)
def info_page(r):
    title, text = INFO.get(r.p["name"], ("Страница", "Нет такой страницы."))
    return page(title, "<p>%s</p>" % text, 200 if r.p["name"] in INFO else 404)


@route("GET", "/web/posts/{postId}", auth=False, base=False)
def post_page(r):
    post = r.store.posts.get(r.p["postId"])
    if not post:
        return page("Публикация", "<p>Нет такой публикации.</p>", 404)
    return page(post["title"], "<p>%s</p>" % html.escape(post["text"]))


# ---------- static files ----------

@route("GET", "/static/img/{name}", auth=False, base=False)
def image(r):
    return Raw(png(str(r.p["name"])), "image/png", headers={"Cache-Control": "max-age=3600"})


@route("GET", "/static/files/{key}/{name}", auth=False, base=False)
def stored_file(r):
    key = str(r.p["key"])
    f = r.store.files.get(key)
    if f:
        return Raw(f[0], f[1])
    if key.startswith(("lesson-", "post-")):
        return Raw("Файл %s (учебный материал)\n" % r.p["name"], "text/plain; charset=utf-8")
    return Raw("not found", "text/plain", 404)


# ---------- fixtures for tests ----------

def fixture(path, method="POST"):
    return route(method, "/__test" + path, auth=False, base=False)


@fixture("/reset")
def reset(r):
    r.store.reset()
    return {"ok": True}


@fixture("/marks")
def add_mark(r):
    """A teacher puts a mark: {personId, subjectId, value, lessonId?, workType?, daysAgo?}."""
    s = r.store
    pid, sid, value = r.need("personId", "subjectId", "value")
    if s.persons.get(pid, {}).get("group") is None or sid not in s.subjects:
        raise ApiError(400, "Нет такого ученика или предмета")
    lid = r.body.get("lessonId")
    ago = timedelta(days=r.body.get("daysAgo", 0))
    if lid is None:
        past = s.lessons_of(s.persons[pid]["group"], s.current_period()["start"], s.today - ago, sid)
        lid = past[-1]["id"] if past else None
    m = s.add_mark(pid, sid, str(value), s.lessons.get(lid), r.body.get("workType") or "LessonAnswer", at=now() - ago)
    return {"id": m["id"], "lessonId": m["lessonId"], "periodId": m["periodId"], "createdAt": odt(m["createdAt"])}


@fixture("/lesson-comment")
def comment_lesson(r):
    """A teacher comments the group's last lesson up to today, as marks takes it: {groupId, text}."""
    s = r.store
    gid, text = r.need("groupId", "text")
    past = s.lessons_of(gid, last=s.today)
    if not past:
        raise ApiError(400, "Нет такого класса")
    past[-1]["comment"] = text
    return {"lessonId": past[-1]["id"]}


@fixture("/locations")
def move_child(r):
    """The child's tracker reports a position: {personId, latitude, longitude, battery?, geolocation?}."""
    s = r.store
    pid, lat, lon = r.need("personId", "latitude", "longitude")
    s.bound_devices.add(pid)
    s.locations.setdefault(pid, []).append({"lat": float(lat), "lon": float(lon), "at": now(),
                                            "geo": bool(r.body.get("geolocation", True)),
                                            "battery": int(r.body.get("battery", 80))})
    return {"ok": True, "points": len(s.locations[pid])}


@fixture("/bind")
def bind_device(r):
    """The child's tracker app enters the code a parent got: {code}."""
    s = r.store
    code = str(r.need("code")[0])
    match = next(((uid, cid) for (uid, cid), c in s.bind_codes.items() if c == code), None)
    if not match:
        raise ApiError(404, "Код не найден")
    s.bound_devices.add(match[1])
    return {"personId": match[1]}


@fixture("/unbind")
def unbind_device(r):
    """The tracker app is gone from the child's phone, which is no longer linked: {personId}."""
    s = r.store
    pid = r.need("personId")[0]
    s.bound_devices.discard(pid)
    return {"personId": pid}


@fixture("/chat-credentials")
def chat_credentials(r):
    """XMPP credentials of any user, e.g. the teacher who cannot log into the app: {userId}."""
    s = r.store
    uid = r.need("userId")[0]
    if uid not in s.users:
        raise ApiError(404, "Нет такого пользователя")
    return {"jid": s.jid(uid), "token": s.chat_token(uid), "host": "127.0.0.1", "port": s.xmpp_port}


@fixture("/paid")
def set_paid(r):
    """A user's subscription is active and renews, until reset: {userId}."""
    r.store.users[r.need("userId")[0]]["subscription"].update(status="Active", autoRenew=True)
    return {"ok": True}


@fixture("/maintenance")
def maintenance(r):
    """{on: true} makes every /mobile/ call answer 503 until switched off."""
    r.store.maintenance = bool(r.body.get("on"))
    return {"maintenance": r.store.maintenance}


@fixture("/telemetry", "GET")
def telemetry(r):
    return {"events": r.store.telemetry}
