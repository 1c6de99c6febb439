package app.alerts2

/**
 * Property initialisers and init blocks run in source order, all in one pass when AppColors is
 * first used.
 */
object AppColors {
  val palette1 = r0.f_2.c(4290445312L)
  val palette2 = r0.f_2.c(4294253324L)
  val palette3 = r0.f_2.c(4294967295L)
  val palette4 = r0.f_2.c(4278190080L)
  val palette5 = r0.f_2.c(4279374354L)

  // Colours that are built but not kept
  init {
    r0.f_2.b(855638016)
    r0.f_2.b(431685632)
    r0.f_2.b(435493644)
    r0.f_2.c(2159738880L)
    r0.f_2.c(4287137928L)
  }

  val palette6 = r0.f_2.c(4294638330L)

  init {
    r0.f_2.c(4294309365L)
  }

  val palette7 = r0.f_2.c(4292730333L)

  init {
    r0.f_2.c(4291348680L)
  }

  val palette8 = r0.f_2.c(4288914339L)
  val palette9 = r0.f_2.c(4285887861L)
  val palette10 = r0.f_2.c(4284900966L)

  init {
    r0.f_2.c(4286914142L)
    r0.f_2.c(4279197962L)
    r0.f_2.c(4283321934L)
    r0.f_2.c(4280056712L)
    r0.f_2.c(4283532938L)
    r0.f_2.c(4282294950L)
    r0.f_2.c(4285511870L)
  }

  val palette11 = r0.f_2.c(4290793251L)

  init {
    r0.f_2.c(4292770131L)
    r0.f_2.c(4293097274L)
  }

  val palette12 = r0.f_2.c(4284300930L)

  init {
    r0.f_2.c(4285091718L)
    r0.f_2.c(4282916466L)
    r0.f_2.c(4286801836L)
  }

  val palette13 = r0.f_2.c(4285757740L)

  init {
    r0.f_2.c(4289113183L)
    r0.f_2.c(4287798281L)
    r0.f_2.c(4280707181L)
  }

  val palette14 = r0.f_2.c(4283264147L)

  init {
    r0.f_2.c(4285569475L)
    r0.f_2.c(4289249503L)
    r0.f_2.c(4281370363L)
    r0.f_2.c(4281157277L)
    r0.f_2.c(4286914142L)
    r0.f_2.c(4289680519L)
    r0.f_2.c(4293619642L)
    r0.f_2.c(4288498558L)
    r0.f_2.c(4282726448L)
    r0.f_2.c(4288440397L)
  }

  val palette15 = r0.f_2.c(4292140872L)

  init {
    r0.f_2.c(4292047218L)
    r0.f_2.c(4293900683L)
    r0.f_2.c(4287988139L)
    r0.f_2.c(4289253011L)
    r0.f_2.c(4287409316L)
    r0.f_2.c(4287281395L)
    r0.f_2.c(4287141314L)
  }

  val palette16 = r0.f_2.c(4285797499L)
  val palette17 = r0.f_2.c(4290021354L)

  init {
    r0.f_2.c(4284612846L)
    r0.f_2.b(427037819)
    r0.f_2.b(431261674)
  }

  @JvmStatic
  fun a0.n_2.secondaryBackground() = if (m()) palette7 else palette3

  @JvmStatic
  fun a0.n_2.secondaryContent() = if (m()) palette10 else palette8
}
