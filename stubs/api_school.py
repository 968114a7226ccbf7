# Stands in for the back end's school side: the diary by week, lesson details, homework done and
# homework files, marks, period marks, subject details, final marks, ratings and period results.
from datetime import datetime, time, timedelta

from api import (V, route, ApiError, pupil_ids, placed, img, subject_json, mark_json, context_person, teacher_json,
                 hours, lesson_comment, own_files, homework_json, categories, mark_type_text, odt_day,
                 messenger_entry, avg_mood, fmt_avg, trend, change, avg_change, rating_color, period_name,
                 period_json, subscription_status, file_json, day_month)
from store import TZ, now, odt, ldt, meta, mood, url

WORKS = ("LessonAnswer", "ControlWork", "Homework", "IndependentWork")


# ---------- diary ----------

def daybook_lesson(s, l, pid):
    works = {}
    for m in s.marks_of(pid):
        if m["lessonId"] == l["id"]:
            wid = l["id"] * 10 + (WORKS.index(m["workType"]) if m["workType"] in WORKS else 0)
            works.setdefault(wid, []).append(mark_json(m))
    return {"id": l["id"], "number": l["number"], "place": l["place"], "startDateTime": ldt(l["start"]),
            "endDateTime": ldt(l["end"]), "hours": hours(l),
            "date": int(datetime.combine(l["date"], time(0), TZ).timestamp()), "isCanceled": l["canceled"],
            "comment": lesson_comment(s, l), "theme": l["theme"], "subject": subject_json(s, l["subjectId"], pid),
            "importantWorks": [s.mark_types[l["work"]]] if l["work"] == "ControlWork" else [],
            "assistantWidget": None, "homework": homework_json(s, l, pid),
            "hasAttachment": bool(l["files"] or own_files(s, l, pid)),
            "workMarks": [{"workId": k, "marks": v} for k, v in works.items()], "isEmpty": False,
            "reward": None, "homeworkChangedLabel": None}


def homework_progress(s, lessons, pid):
    with_hw = [l for l in lessons if l["homework"]]
    done = [l for l in with_hw if s.homework_done.get((pid, l["id"]), (False,))[0]]
    return {"totalLessonsWithHomeworksCount": len(with_hw), "completedLessonsWithHomeworksCount": len(done),
            "lessonWithHomeworksIds": [l["id"] for l in with_hw]}


def week_json(s, uid, pid, gid, monday):
    days = []
    for d in (monday + timedelta(days=i) for i in range(5)):
        lessons = s.lessons_of(gid, d, d)
        days.append({"date": odt_day(d), "hasImportantWork": any(l["work"] == "ControlWork" for l in lessons),
                     "dayHomeworksProgress": homework_progress(s, lessons, pid),
                     "lessons": [daybook_lesson(s, l, pid) for l in lessons],
                     "messengerEntryPoint": messenger_entry(s, uid, gid, s.group(gid).get("classTeacher"),
                                                            "Спросить учителя в чате класса")})
    return {"id": monday.isoformat(), "firstWeekDayDate": odt_day(monday),
            "lastWeekDayDate": odt_day(monday + timedelta(6)),
            "homeworksCount": sum(d["dayHomeworksProgress"]["totalLessonsWithHomeworksCount"] for d in days),
            "days": days}


@route("GET", V + "/persons/{personId}/schools/{schoolId}/groups/{groupId}/diary")
def diary(r):
    s, pid, gid = pupil_ids(r)
    r.pupil(pid, gid, r.p["schoolId"])
    week_id, load = r.q("id"), r.q("loadType")
    if week_id:
        try:
            d = datetime.strptime(week_id, "%Y-%m-%d").date()
        except ValueError:
            raise ApiError(400, "Неверный id недели: %s" % week_id)
        monday = d - timedelta(days=d.weekday())
        mondays = [monday + timedelta(weeks={"Past": -1, "Future": 1}.get(load, 0))]
    else:
        mondays = [s.monday + timedelta(weeks=k) for k in (-1, 0, 1)]
    first, last = s.week_range()
    return {"weeks": [week_json(s, r.uid, pid, gid, m) for m in mondays if first <= m <= last],
            "goToPaywallButton": None}


def lesson_of(r, pid, lid, gid=None):
    p = r.pupil(pid, gid)
    l = r.store.lessons.get(lid)
    if not l or l["groupId"] != p["group"]:
        raise ApiError(404, "Урок не найден")
    return l


def average_marks(s, pid, sid, per):
    """AverageMarks of a subject in a period: all marks and the important works' (control works) marks."""
    avg, before = avg_change(s, pid, sid, per)
    imp, imp_before = avg_change(s, pid, sid, per, "ControlWork")
    t = trend(avg, before)
    return {"averageMark": avg, "averageMarkTrend": t, "averageMarkMood": avg_mood(avg),
            "averageMarkByImportantWork": imp, "averageMarkByImportantWorkTrend": trend(imp, imp_before),
            "weightedAverageMark": None, "weightedAverageMarkTrend": None,
            "indicator": t if t != "Equal" else "NotSet", "metadata": meta()}


@route("GET", V + "/persons/{personId}/groups/{groupId}/lessons/{lessonId}/lessonDetails")
def lesson_details(r):
    s, pid, gid = pupil_ids(r)
    l = lesson_of(r, pid, r.p["lessonId"], gid)
    works = {}
    for m in s.marks_of(pid):
        if m["lessonId"] == l["id"]:
            works.setdefault(m["workType"], []).append(m)
    return {"status": "Cancelled" if l["canceled"] else "Normal", "subject": subject_json(s, l["subjectId"], pid),
            "startDateTime": ldt(l["start"]), "endDateTime": ldt(l["end"]), "number": l["number"],
            "place": l["place"], "theme": l["theme"], "comment": lesson_comment(s, l),
            "teacher": teacher_json(s, l["teacher"]),
            "importantWorks": [{"workTypeName": s.mark_types[l["work"]]}] if l["work"] == "ControlWork" else [],
            "averageMarks": average_marks(s, pid, l["subjectId"], s.period_of(l["date"])["id"]),
            "summativeMarks": None, "summativeMarksV2": None, "forecastText": None,
            "lessonDetailsMarks": [{"isImportant": w == "ControlWork", "markType": w,
                                    "markTypeText": s.mark_types.get(w, w), "marks": [mark_json(m) for m in ms]}
                                   for w, ms in works.items()],
            "homework": homework_json(s, l, pid),
            "attachments": [file_json("lesson-%d-%d" % (l["id"], i), n) for i, n in enumerate(l["files"])],
            "lessonDescription": None, "homeworkChangedLabel": None, "metadata": meta()}


@route("POST", V + "/persons/{personId}/lessons/{lessonId}/homeworks/complete")
def homework_complete(r):
    l = lesson_of(r, r.p["personId"], r.p["lessonId"])
    if not l["homework"]:
        raise ApiError(400, "На этот урок нет домашнего задания")
    done = bool(r.need("completed")[0])
    r.store.homework_done[(r.p["personId"], l["id"])] = (done, now())
    return {"lessonId": l["id"], "completed": done, "date": odt(now())}


@route("POST", V + "/persons/{personId}/groups/{groupId}/lessons/{lessonId}/file")
def upload_lesson_file(r):
    s, pid, gid = pupil_ids(r)
    l = lesson_of(r, pid, r.p["lessonId"], gid)
    if not r.files:
        raise ApiError(400, "Нет файла")
    f = r.files[0]
    name = f["filename"] or "file.bin"
    key = "hw-%s" % s.token()[:10]
    s.files[key] = (f["data"], f["type"] or "application/octet-stream", name)
    s.lesson_files[key] = {"personId": pid, "lessonId": l["id"], "name": name}
    return {"taskId": s.new_task("LessonFile", result={"fileId": key})}


@route("POST", V + "/persons/{personId}/groups/{groupId}/lessons/{lessonId}/files/{fileId}/delete")
def delete_lesson_file(r):
    s, pid, gid = pupil_ids(r)
    l = lesson_of(r, pid, r.p["lessonId"], gid)
    key = str(r.p["fileId"])
    f = s.lesson_files.get(key)
    if not f or f["personId"] != pid or f["lessonId"] != l["id"]:
        raise ApiError(404, "Файл не найден")
    del s.lesson_files[key]
    s.files.pop(key, None)
    return {}


@route("GET", "/__test/lesson-files", auth=False, base=False)
def lesson_files_fixture(r):
    """The homework files the pupils uploaded, for tests: {files: [{fileId, personId, lessonId, name, size}]}."""
    s = r.store
    return {"files": [dict(f, fileId=k, size=len(s.files[k][0]) if k in s.files else 0)
                      for k, f in s.lesson_files.items()]}


# ---------- marks and grades ----------

def is_new(m, uid):
    return uid not in m["readBy"]


@route("POST", V + "/persons/{personId}/marks/read")
def marks_read(r):
    pid = r.p["personId"]
    r.person(pid)
    for mid in r.body.get("marksIds") or r.body.get("marks") or []:
        m = r.store.marks.get(mid)
        if m and m["personId"] == pid:
            m["readBy"].add(r.uid)
    return {}


def period_of(r):
    p = r.store.period(r.p["periodId"])
    if not p:
        raise ApiError(404, "Период не найден")
    return p


def recent_marks(ms, uid, extra=lambda m: {}):
    return [{"recentMarks": [dict({"marks": [{"id": m["id"], "value": m["value"]}], "isNew": is_new(m, uid),
                                   "mood": mood(m["value"]), "metadata": meta()}, **extra(m)) for m in ms],
             "accentInfo": None}] if ms else []


def marks_to_raise(ms):
    """(next period mark, [(mark value, how many of it)]) that lift an average to the next period mark, the
    period mark being the average rounded half up; None when there are no marks or it is a 5 already."""
    nums = [int(m["value"]) for m in ms if m["value"].isdigit()]
    if not nums:
        return None
    total, n = sum(nums), len(nums)
    pm = (2 * total + n) // (2 * n)
    if pm >= 5:
        return None
    goal = 2 * pm + 1  # twice the average to reach: pm + 0.5
    return pm + 1, [(v, -(-(goal * n - 2 * total) // (2 * v - goal))) for v in (5, 4, 3) if 2 * v > goal][:2]


def marks_to_get(r, up):
    """The marks to get of marks_to_raise as mark chips; their counts are Pro content."""
    pro = subscription_status(r.store, r.uid) == "Active"
    return [{"value": v, "count": c, "mood": mood(str(v)), "metadata": meta(not pro)} for v, c in up[1]]


def raise_accent(r, ms, avg):
    """PeriodMarksAverageMarkAccentInfo with the marks to get."""
    up = marks_to_raise(ms)
    if not up:
        return None
    return {"label": "Можно повысить", "mood": avg_mood(avg), "fewMarksAccent": None, "averageMarkCanBeUpAccent": {
        "marksCorrection": {"marksToAchieveForAverageMark": {"marks": marks_to_get(r, up), "expectedPeriodMark": up[0]},
                            "marksToAchieveForWeightedAverageMark": None},
        "averageTrend": None}}


def correction_blocks(r, ms):
    """SubjectDetailsMarksWidget.MarksCorrection: the same marks to get, as words and mark chips."""
    up = marks_to_raise(ms)
    if not up:
        return None
    chips = marks_to_get(r, up)
    return {"blocks": [{"text": "Получи", "mark1": chips[0], "mark2": chips[1] if len(chips) > 1 else None},
                       {"text": "и за период выйдет",
                        "expectedPeriodMark": {"value": up[0], "mood": mood(str(up[0])), "metadata": meta()}}]}


def ranked(place):
    """A place, or none where there is nothing to rank: the screens leave out a missing place, and print the
    value of one they are given."""
    return placed(place) if place else None


def subject_place(place, text):
    """PeriodMarksRating of a subject's widget (none without a place, as ranked)."""
    return {"place": {"value": place, "metadata": meta()}, "text": text, "accentInfo": None} if place else None


@route("GET", V + "/persons/{personId}/groups/{groupId}/periods/{periodId}/period-marks", base=False)
def period_marks(r):
    s, pid, gid = pupil_ids(r)
    per = period_of(r)
    items = []
    for sid in sorted(s.subjects):
        ms = s.marks_of(pid, sid, per["id"])
        avg = s.average(ms)
        rw = next((d for d, x in s.rewards_of(pid) if x == sid), None) if per is s.current_period() else None
        fm = next((f for f in s.final_marks if (f["personId"], f["subjectId"], f["periodId"]) == (pid, sid,
                                                                                                   per["id"])), None)
        items.append({
            "subject": subject_json(s, sid, pid, per["id"]), "markContainers": recent_marks(ms, r.uid),
            "markContainersLabel": None, "noMarksAccent": None if ms else {"text": "Оценок пока нет"},
            "finalMark": {"id": pid * 100000 + sid * 10 + per["number"], "date": odt_day(per["finish"]),
                          "isNew": False, "criteriaMarkType": None, "markType": "FinalMark",
                          "markTypeText": "Итоговая оценка", "periodNumber": per["number"], "workType": "Period",
                          "marks": [{"id": None, "mood": mood(fm["value"]), "value": fm["value"],
                                     "metadata": meta()}], "metadata": meta()} if fm else None,
            "averageMark": {"value": fmt_avg(avg), "averageMarkTypeLabel": "Средний балл",
                            "accentInfo": raise_accent(r, ms, avg),
                            "metadata": meta()} if avg is not None else None,
            "reward": {"text": rw["title"], "imageUrl": img("reward-%d" % rw["id"]), "accentInfo": None}
            if rw else None,
            "parallelRating": subject_place(s.place(pid, s.parallel_students(gid), sid, per["id"]),
                                            "место в параллели"),
            "groupRating": subject_place(s.place(pid, s.students(gid), sid, per["id"]), "место в классе"),
            "hideAllMarks": False, "hideAllRatings": False})
    ranking = s.ranking(s.students(gid), None, per["id"])
    best = ranking[0][1] or 1
    return {"periods": [{"id": p["id"], "periodName": period_name(p), "isCurrent": p is s.current_period(),
                         "type": p["type"]} for p in s.periods_of(gid)],
            "periodSubjectMarks": items, "goToPaywallButton": None, "surveyLink": url("/web/survey"),
            "rating": {"trend": {"value": trend(*avg_change(s, pid, None, per["id"])), "description": None},
                       "groupRanking": ranked(s.place(pid, s.students(gid), None, per["id"])),
                       "parallelRanking": ranked(s.place(pid, s.parallel_students(gid), None, per["id"])),
                       "rankingPlaces": [{"scalePercent": int(100 * (a or 0) / best), "imageUrl": s.avatar(p),
                                          "contextPerson": context_person(s, p) if p == pid else None}
                                         for p, a in ranking[:5]], "metadata": meta()}}


@route("GET", V + "/persons/{personId}/groups/{groupId}/subjects/{subjectId}/periods/{periodId}/subject-details")
def subject_details(r):
    s, pid, gid = pupil_ids(r)
    sid = subject_of(r)
    per = period_of(r)
    avg, before = avg_change(s, pid, sid, per["id"])
    name = s.subjects[sid]["name"]
    rewards = [d for d, x in s.rewards_of(pid) if x == sid] if per is s.current_period() else []
    return {
        "subject": subject_json(s, sid, pid, per["id"]), "period": {"periodName": period_name(per)},
        "rewardsWidget": {"title": "Награды", "rewards": [
            {"text": d["title"], "imageUrl": img("reward-%d" % d["id"]), "isAccent": True, "rarityText": None,
             "screen": reward_screen(s, d, sid, pid)} for d in rewards]},
        "rating": None,
        "subjectDetailsMarksWidget": {
            "averageMark": {"value": fmt_avg(avg), "mood": avg_mood(avg), "text": "Средний балл",
                            "averageMarkChange": change(avg, before, metadata=meta()), "metadata": meta()},
            "marksCorrection": correction_blocks(r, s.marks_of(pid, sid, per["id"])), "title": "Оценки",
            "markContainers": recent_marks(s.marks_of(pid, sid, per["id"]), r.uid,
                                           extra=lambda m: {"type": "Mark", "lessonId": m["lessonId"]})},
        "shareButton": {"sharingText": "Средний балл по предмету «%s»: %s" % (name, fmt_avg(avg))} if avg else None,
        "goToPaywallButton": None,
        "ratingBottomSheet": bottom_sheet(s, pid, gid, sid, per["id"])}


def reward_screen(s, d, sid, pid):
    """RewardScreen of a reward definition earned by a person (for a subject or overall)."""
    return {"title": d["title"], "description": d["description"].replace("{subject}", s.subjects[sid]["name"]
                                                                         if sid else ""),
            "comment": None, "imageUrl": img("reward-%d" % d["id"]),
            "sharingText": "%s: %s" % (s.name(pid, True), d["title"]), "rewardType": d["kind"]}


def subject_of(r):
    if r.p["subjectId"] not in r.store.subjects:
        raise ApiError(404, "Предмет не найден")
    return r.p["subjectId"]


def ranking_places(s, me, pids, sid, per):
    """ratingGlobal.models.RankingPlace for everyone in pids, best first."""
    out = []
    mine = s.students(s.persons[me]["group"])
    for i, (p, avg) in enumerate(s.ranking(pids, sid, per)):
        before = avg_change(s, p, sid, per)[1]
        out.append({"ranking": placed(i + 1 if avg is not None else None),
                    "contextGroupRanking": placed(s.place(p, mine, sid, per)) if p in mine else None,
                    "averageMark": {"mark": fmt_avg(avg), "metadata": meta()},
                    "averageMarkChange": change(avg, before),
                    "ratingLine": {"imageUrl": s.avatar(p), "groupName": s.groups[s.persons[p]["group"]]["name"],
                                   "color": rating_color(p == me), "scalePercent": int(20 * (avg or 0))},
                    "rewards": None, "contextPerson": context_person(s, p) if p == me else None,
                    "hideAllMarks": False, "hideAllRatings": False})
    return out


def bottom_sheet(s, pid, gid, sid, per):
    """RatingBottomSheet: the places of the whole parallel; the sheet's filter keeps the group's (those with a
    contextGroupRanking)."""
    return {"group": {"name": s.group(gid)["name"], "metadata": meta()},
            "rankingPlaces": ranking_places(s, pid, s.parallel_students(gid), sid, per), "isCriteria": False,
            "metadata": meta()}


@route("GET", V + "/persons/{personId}/groups/{groupId}/finalMarks")
def final_marks(r):
    s, pid, gid = pupil_ids(r)
    out = []
    for sid in sorted(s.subjects):
        fms = [f for f in s.final_marks if f["personId"] == pid and f["subjectId"] == sid]
        out.append({"subject": subject_json(s, sid, pid), "knowledgeArea": s.subjects[sid]["knowledgeArea"],
                    "periodMarks": [{"period": period_json(s, p), "marks": [
                        {"id": None, "mood": mood(f["value"]), "value": f["value"], "metadata": meta()}
                        for f in fms if f["periodId"] == p["id"]]} for p in s.periods_of(gid)],
                    "periodFinalMarks": []})
    return {"finalMarks": out, "goToPaywallButton": None}


@route("GET", V + "/persons/{personId}/groups/{groupId}/marks/{markId}/markDetails")
def mark_details(r):
    s, pid, gid = pupil_ids(r)
    m = s.marks.get(r.p["markId"])
    if not m or m["personId"] != pid:
        raise ApiError(404, "Оценка не найдена")
    l, per, sid = s.lessons.get(m["lessonId"]), s.period(m["periodId"]), m["subjectId"]
    averages = average_marks(s, pid, sid, per["id"])
    avg = averages["averageMark"]
    days = (s.today - m["createdAt"].date()).days
    return {
        "lesson": {"date": {"value": l["date"].isoformat() if l else None, "metadata": meta()},
                   "lessonId": m["lessonId"], "metadata": meta()},
        "period": period_json(s, per),
        "subject": {"id": sid, "name": {"value": s.subjects[sid]["name"], "metadata": meta()},
                    "knowledgeArea": s.subjects[sid]["knowledgeArea"],
                    "mood": {"value": avg_mood(avg), "metadata": meta()}, "metadata": meta()},
        "pushWidget": {"personInfo": {"firstName": s.persons[pid]["firstName"], "sex": s.persons[pid]["sex"]}},
        "markDetails": {"isFinal": False, "isImportant": m["workType"] == "ControlWork", "markType": m["workType"],
                        "markTypeText": mark_type_text(s, m), "marks": [mark_json(m)], "metadata": meta(),
                        "elapsedSetMark": {"elapsedSetMarkTime": "%d дн. назад" % days if days else "сегодня",
                                           "metadata": meta()}},
        "categoryDetails": {"categories": categories(s, m), "metadata": meta()},
        "messengerEntryPoint": messenger_entry(s, r.uid, gid, s.subjects[sid]["teacher"],
                                               "Обсудить оценку с учителем"),
        "rating": None,
        "subjectCard": {"averageMarks": dict(averages, indicator="NotSet", weightedAverageMarkMood=None,
                                             averageMarkByImportantWorkMood=avg_mood(
                                                 averages["averageMarkByImportantWork"])),
                        "summativeMarksV2": None, "reportsPlot": reports_plot(s, [pid], sid, per),
                        "groupReportsPlot": reports_plot(s, s.students(gid), sid, per),
                        "studentPlace": placed(s.place(pid, s.students(gid), sid, per["id"])), "metadata": meta()},
        "summativeMarks": None, "goToSubjectDetailsButton": {"text": "Все оценки по предмету", "metadata": meta()},
        "isCriteria": False, "reward": None}


def reports_plot(s, pids, sid, per):
    """ReportDetailsResponse: for each period of the study year of per, week by week, the average of the
    marks of pids in the subject up to the end of that week (none for weeks to come)."""
    reports = []
    for p in s.past_periods if per in s.past_periods else s.periods:
        ms = [m for x in pids for m in s.marks_of(x, sid, p["id"])]
        weeks = []
        for i in range((p["finish"] - p["start"]).days // 7 + 1):
            first, last = p["start"] + timedelta(weeks=i), p["start"] + timedelta(weeks=i, days=6)
            weeks.append({"number": i, "isCurrentWeek": first <= s.today <= last, "value": s.average(
                [m for m in ms if m["createdAt"].date() <= last]) if first <= s.today else None})
        reports.append({"periodId": p["id"], "periodNumber": p["number"] - 1, "periodType": p["type"],
                        "isCurrent": p is s.current_period(), "weekAverages": weeks})
    avg = s.average([m for x in pids for m in s.marks_of(x, sid, per["id"])])
    return {"knowledgeAreaName": s.subjects[sid]["knowledgeArea"], "reportingPeriodsReports": reports,
            "averageMarks": {"averageMark": avg, "averageMarkMood": avg_mood(avg), "metadata": meta()}}


# ---------- ratings ----------

@route("GET", V + "/persons/{personId}/groups/{groupId}/rating")
def personal_rating(r):
    s, pid, gid = pupil_ids(r)
    per = s.current_period()["id"]
    subjects = []
    for sid in sorted(s.subjects):
        avg, before = avg_change(s, pid, sid, per)
        x = s.subjects[sid]
        subjects.append({"ranking": placed(s.place(pid, s.students(gid), sid, per)),
                         "subject": {"id": sid, "name": x["name"], "knowledgeArea": x["knowledgeArea"],
                                     "subjectMood": avg_mood(avg)},
                         "averageMark": {"mark": fmt_avg(avg), "metadata": meta()},
                         "averageMarkChange": change(avg, before),
                         "hideAllMarks": False})
    subjects.sort(key=lambda x: x["ranking"]["place"] or 99)
    return {"ratingDate": "на " + day_month(s.today), "isGroupRatingEnabled": True, "helpUrl": None,
            "groupRating": {"rankingPlaces": ranking_places(s, pid, s.students(gid), None, per)},
            "parallelRating": {"rankingPlaces": ranking_places(s, pid, s.parallel_students(gid), None, per)},
            "ratingDescription": {"body": "Рейтинг считается по среднему баллу за текущий период"},
            "subjectTop": {"title": "Лучшие предметы", "subjects": subjects[:3]},
            "ratingBottomSheet": bottom_sheet(s, pid, gid, None, per)}


def group_places(s, gid, sid, per):
    """[(place, groupId, average)] of the groups of the parallel, by their pupils' average."""
    groups = [g for g in s.groups if s.groups[g]["parallel"] == s.groups[gid]["parallel"]]
    avgs = sorted(((g, s.group_average(g, sid, per)) for g in groups), key=lambda x: -(x[1] or 0))
    return [(i + 1 if a is not None else None, g, a) for i, (g, a) in enumerate(avgs)]


@route("GET", V + "/persons/{personId}/groups/{groupId}/group-rating")
def group_rating(r):
    s, pid, gid = pupil_ids(r)
    per = s.current_period()["id"]
    return {"date": "на " + day_month(s.today), "helpUrl": None, "subjectsRating": [
        {"subject": {"id": sid, "name": x["name"], "knowledgeArea": x["knowledgeArea"]},
         "groupPlaces": [{"groupName": s.groups[g]["name"], "color": rating_color(g == gid),
                          "isContextUserGroup": g == gid, "ranking": placed(place), "rankingPlaceHolding": None,
                          "rankingPlaceChange": None} for place, g, a in group_places(s, gid, sid, per)]}
        for sid, x in sorted(s.subjects.items())]}


@route("GET", V + "/persons/{personId}/groups/{groupId}/subjects/{subjectId}/rating", base=False)
def subject_rating(r):
    s, pid, gid = pupil_ids(r)
    sid = subject_of(r)
    per = s.current_period()["id"]
    avg, before = avg_change(s, pid, sid, per)
    places = group_places(s, gid, sid, per)
    cards = []
    for place, g, a in places:
        top = [(p, avg) for p, avg in s.ranking(s.students(g), sid, per)[:3] if avg is not None]
        dyn = [{"imageUrl": s.avatar(p), "averageMarkChange": c, "isContextUser": p == pid}
               for p, _ in top if (c := change(*avg_change(s, p, sid, per)))]
        cards.append({"group": {"name": s.groups[g]["name"], "color": rating_color(g == gid),
                                "ranking": placed(place), "isContextUserGroup": g == gid,
                                "averageMark": {"mark": fmt_avg(a), "metadata": meta()}, "rankingPlaceHolding": None},
                      "ratingDetails": {"topRankingPlace": {"values": [
                          {"place": i + 1, "imageUrl": s.avatar(p), "isContextUser": p == pid}
                          for i, (p, avg) in enumerate(top)], "metadata": meta()},
                          "topRankingDynamic": {"values": dyn, "metadata": meta()} if dyn else None,
                          "reward": None, "personalAverageMarkChange": {
                              "averageMarkChange": change(avg, before),
                              "imageUrl": s.avatar(pid), "metadata": meta()} if g == gid else None},
                      "isCriteria": False})
    return {"helpUrl": None, "subject": subject_json(s, sid, pid, per),
            "groupRanking": placed(next(place for place, g, a in places if g == gid)),
            "weekResultCards": [{"date": "%s – %s" % (day_month(s.monday), day_month(s.monday + timedelta(6))),
                                 "weeklyRatingItems": cards}],
            "ratingBottomSheet": bottom_sheet(s, pid, gid, sid, per)}


# ---------- period results ----------

@route("GET", V + "/persons/{personId}/groups/{groupId}/period-results")
def period_results(r):
    s, pid, gid = pupil_ids(r)
    per = s.current_period()
    ms = s.marks_of(pid, None, per["id"])
    name, pname = s.persons[pid]["firstName"], period_name(per)
    out = {k + "Event": None for k in ("marksPercentage", "firstFiveMark", "topRating", "groupRatingBySubject",
                                       "mostHomeworks", "lessonsCount", "survey", "weeksProgress",
                                       "weeklyExpectedMarks", "weeklyMarksCount", "weeklyTopRating",
                                       "weeklyAverageIncrease", "weeklyAverageDecrease", "weeklySurvey")}
    fives = [m for m in ms if m["value"] == "5"]
    if ms:
        counts = {v: sum(1 for m in ms if m["value"] == v) for v in ("5", "4", "3", "2")}
        place = s.place(pid, s.students(gid), None, per["id"])
        top = [(p, a) for p, a in s.ranking(s.students(gid), None, per["id"])[:3] if a is not None]
        out.update(marksPercentageEvent={
            "title": "Оценки за %s" % pname, "totalMarksCount": len(ms), "totalMarksText": "%d оценок" % len(ms),
            "marks": [{"markValue": int(v), "percent": round(100 * n / len(ms)), "mood": mood(v)}
                      for v, n in counts.items()],
            "periodId": per["id"], "periodMarksButtonText": "Все оценки",
            "sharingText": "%s получил(а) %d оценок за %s" % (name, len(ms), pname)}, topRatingEvent={
            "sharingText": "%s — %s место в классе" % (name, place), "title": "Место в рейтинге класса: %s" % place,
            "rankingPlaces": [{"place": i + 1, "image": s.avatar(x)} for i, (x, a) in enumerate(top)],
            "contextPerson": context_person(s, pid)})
    if fives:
        # the period's first five: the mark, how the class did in its work, its lesson and who put it
        m, sid = fives[0], fives[0]["subjectId"]
        l = s.lessons.get(m["lessonId"])
        out["firstFiveMarkEvent"] = {
            "title": "Первая пятёрка за %s" % pname,
            "teacherTitle": "Поставил(а) %s" % s.name(l["teacher"] if l else s.subjects[sid]["teacher"]),
            "firstFiveMarkContent": {"marks": [{"id": m["id"], "value": m["value"], "mood": mood(m["value"])}],
                                     "categories": categories(s, m),
                                     "lesson": {"subjectName": s.subjects[sid]["name"],
                                                "shortMarkTypeText": mark_type_text(s, m).split()[0],
                                                "date": odt(l["start"] if l else m["createdAt"])}},
            "sharingText": "%s получил(а) первую пятёрку за %s: %s" % (name, pname, s.subjects[sid]["name"])}
    by_subject = {}
    for l in s.lessons_of(gid, per["start"], s.today):
        if l["homework"] and (pid, l["id"]) in s.homework_done:
            by_subject.setdefault(l["subjectId"], []).append((l, s.homework_done[(pid, l["id"])][0]))
    if by_subject:
        sid, items = max(by_subject.items(), key=lambda kv: sum(ok for _, ok in kv[1]))
        out["mostHomeworksEvent"] = {
            "title": "Больше всего домашних заданий", "subjectName": s.subjects[sid]["name"],
            "homeworks": [{"description": l["homework"], "isCompleted": ok} for l, ok in items],
            "sharingText": "%s выполнил(а) %d заданий" % (name, sum(ok for _, ok in items))}
    held = [l for l in s.lessons_of(gid, per["start"], s.today) if not l["canceled"]]
    out["lessonsCountEvent"] = {"title": "Уроков проведено", "lessonsCount": len(held),
                                "subjectNames": sorted({s.subjects[l["subjectId"]]["name"] for l in held}),
                                "sharingText": "%d уроков за %s" % (len(held), pname)}
    total, elapsed = (per["finish"] - per["start"]).days // 7 + 1, (s.today - per["start"]).days // 7 + 1
    out["weeksProgressEvent"] = {"sharingText": "%s: прошло недель — %d из %d" % (pname, elapsed, total),
                                 "title": "Прошло недель", "totalWeeks": total, "elapsedWeeks": elapsed}
    # the subjects where the class leads the parallel, the period marks her averages come to, her week's best rise
    cls = s.groups[gid]["name"]
    lead = sorted(((a, sid) for sid in s.subjects for place, g, a in group_places(s, gid, sid, per["id"])
                   if g == gid and place == 1), reverse=True)
    if lead:
        out["groupRatingBySubjectEvent"] = {
            "title": "%s первый в параллели" % cls, "group": {"groupName": cls, "color": rating_color(True)},
            "groupRatingBySubject": [{"subjectName": s.subjects[sid]["name"], "averageMark": {"mark": fmt_avg(a)},
                                      "rankingPlaceHolding": None} for a, sid in lead[:5]],
            "additionalRatingLabel": "+%d" % (len(lead) - 5) if len(lead) > 5 else None,
            "sharingText": "%s первый в параллели: %s" % (cls, ", ".join(s.subjects[sid]["name"] for a, sid in lead))}
    avgs = [(sid,) + avg_change(s, pid, sid, per["id"]) for sid in sorted(s.subjects)]
    expected = [(sid, int(a + 0.5)) for sid, a, b in avgs if a is not None]
    if expected:
        out["weeklyExpectedMarksEvent"] = {
            "title": "Ожидаемые оценки за %s" % pname,
            "additionalSubjectLabel": "+%d" % (len(expected) - 4) if len(expected) > 4 else None,
            "subjects": [{"name": s.subjects[sid]["name"], "mark": {"value": str(v), "mood": mood(v), "metadata": meta()}}
                         for sid, v in expected[:4]],
            "sharingText": "%s: ожидаемые оценки за %s" % (name, pname)}
    rises = [(a - b, sid, a, b) for sid, a, b in avgs if a is not None and b is not None and a > b]
    if rises:
        _, sid, a, b = max(rises)
        subject = s.subjects[sid]["name"]
        out["weeklyAverageIncreaseEvent"] = {"title": "Средний балл вырос", "subjectCard": {
            "subject": {"id": sid, "name": subject, "metadata": meta()}, "description": "Лучший рост среднего балла за неделю",
            "prevAverageMark": {"value": fmt_avg(b), "mood": avg_mood(b)},
            "currentAverageMark": {"value": fmt_avg(a), "mood": avg_mood(a)}},
            "sharingText": "%s: средний балл по предмету %s вырос с %s до %s" % (name, subject, fmt_avg(b), fmt_avg(a))}
    return out
