/*
 * Inserts goals through the database's plan DAO, then returns a LoadResult built with no
 * arguments.
 */
package app.wellness

import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellnessmodule.goals.SolteVo
import app.startup.LoadResult

class SolteVoPersistence {
	suspend fun persist(
		wellnessDatabase: WellnessDaoHolder,
		goals: List<SolteVo>,
	): LoadResult<*> {
		// A failing insert throws out of persist, so no LoadResult is returned.
		wellnessDatabase.planDao.insertGoals(goals)
		return LoadResult<Any?>()
	}
}
