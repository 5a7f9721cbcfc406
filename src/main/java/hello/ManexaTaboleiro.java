/*
 * Runs a two-sided sowing game on a twelve-pit board. Pits 0 to 5 belong to the human and pits 6
 * to 11 to the computer, and each side's captured seeds are kept in the board's humano and
 * ordenador counters. inicia builds the starting board, xoga sows one pit and applies captures,
 * and xogadaIlegal combines the side and seed-count checks to decide whether a pit may be played.
 * ordenadorXoga asks decideXogada for a computer pit; that pit is the only non-empty one, a random
 * one, or the result of a fixed-depth search of one to eight plies. Every search plays moves on
 * copies made by copiaTaboleiro and scores them with valoraPosicion, so ordenadorXoga changes the
 * board passed in only with the move it finally plays.
 */
package hello;

import java.util.Random;

class ManexaTaboleiro {

    /**
     * Set only by inicia. The other methods work on the Taboleiro passed to them, and that
     * parameter name hides this field inside them.
     */
    private Taboleiro taboleiro;

    public Taboleiro inicia() {

        taboleiro = new Taboleiro();

        // Twelve pits of four seeds each gives 48 seeds on the board at the start.
        for (int i=0; i<12; i++) taboleiro.ponCasela(i, 4);
        // Both captured-seed counters start at zero, so valoraPosicion scores the opening board
        // only by the computer's 24 seeds.
        taboleiro.humano = 0;
        taboleiro.ordenador = 0;

        return taboleiro;
    }

    public void xoga(int casela, Taboleiro taboleiro) {

        // The seed count is read before the pit is emptied, because that count sets how many
        // sowing steps follow.
        int pedras    = taboleiro.leeCasela(casela),
            posicion  = casela;

        // The origin pit is emptied first, so sowing starts with it empty and the skip below can
        // keep it empty.
        taboleiro.ponCasela(casela, 0);

        for (int i=0; i<pedras; i++) {

            // Sowing goes up through the indices and wraps from 11 to 0. The origin pit is
            // skipped, and a second wrap covers the skip pushing the position to 12. For example,
            // with casela 11 and 12 seeds, pits 0 to 10 get one seed each; the twelfth step
            // reaches 11, skips to 12 and wraps to 0, so pit 0 ends up with two extra seeds.
            if (++posicion>11) posicion=0;
            if (posicion==casela) posicion++;
            if (posicion>11) posicion=0;

            // Adds one seed to the pit just reached. After the loop, posicion is the pit that got
            // the last seed.
            taboleiro.ponCasela(posicion, taboleiro.leeCasela(posicion)+1);
        }

        // A capture is possible only when the last seed lands on the opponent's side and leaves
        // that pit with 2 or 3 seeds. The human sows from pits below 6 into pits above 5, and the
        // computer does the reverse.
        if ((taboleiro.leeCasela(posicion)==2 || taboleiro.leeCasela(posicion)==3) && (( casela<6 && posicion>5) || ( casela>5  && posicion<6))) {

            // capturaTodas zeroes the pits it would take, so the test runs on a copy; on the real
            // board, seeds would vanish even when the capture is refused.
            Taboleiro taboleiroProba = copiaTaboleiro(taboleiro);

            // If the capture would leave the opponent with no seeds at all, nothing is captured
            // and the sown seeds stay where they are.
            if (capturaTodas(taboleiroProba, casela, posicion)==false) {

                // The first pass always runs, because the board still matches the check above. The
                // loop then walks backwards while each pit holds 2 or 3 seeds and is on the
                // opponent's side.
                while ((taboleiro.leeCasela(posicion)==2 || taboleiro.leeCasela(posicion)==3) && (( casela<6 && posicion>5) || ( casela>5  && posicion<6))) {

                    // The mover's counter is credited with the pit's count before the pit is
                    // zeroed; zeroing first would add nothing.
                    if (casela<6) taboleiro.humano = taboleiro.humano + taboleiro.leeCasela(posicion);
                    if (casela>5) taboleiro.ordenador = taboleiro.ordenador + taboleiro.leeCasela(posicion);

                    taboleiro.ponCasela(posicion, 0);

                    // Steps back one pit, wrapping from 0 to 11. For a computer move the wrap
                    // lands on the computer's own side, which ends the loop. For a human move,
                    // stepping from 6 to 5 ends it.
                    if (--posicion<0) posicion=11;
                }
                return;
            }
        }
    }

    /**
     * Applies the same backward capture chain as xoga, but only zeroes pits and does not credit
     * any counter. It then reports whether the opponent's side is left empty. Because it changes
     * the board it is given, xoga passes it a copy.
     */
    public boolean capturaTodas(Taboleiro taboleiro, int casela, int posicion){

        while ((taboleiro.leeCasela(posicion)==2 || taboleiro.leeCasela(posicion)==3) && (( casela<6 && posicion>5) || ( casela>5  && posicion<6))) {

            taboleiro.ponCasela(posicion, 0);

            if (--posicion<0) posicion=11;

        }

        int suma=0;

        // The opponent of a mover below pit 6 owns pits 6 to 11, and the opponent of a mover above
        // pit 5 owns pits 0 to 5.
        if (casela<6) {

            for(int i = 6; i<12; i++) suma += taboleiro.leeCasela(i);
            } else {

            for(int i = 0; i<6;  i++) suma += taboleiro.leeCasela(i);

        }

        if (suma == 0) {
            return true;
        }

        return false;
    }

    /**
     * Returns true when pits 6 to 11 hold no seeds in total.
     */
    public boolean ordenadorNonTenPezas(Taboleiro taboleiro){

        int suma = 0;

        for(int i = 6; i < 12; i++) {
            suma += taboleiro.leeCasela(i);
        }

        if(suma == 0){
            return true;
        }

        return false;
    }

    /**
     * Returns true when pits 0 to 5 hold no seeds in total.
     */
    public boolean humanoNonTenPezas(Taboleiro taboleiro) {

        int suma = 0;

        for (int i = 0; i < 6; i++){
            suma += taboleiro.leeCasela(i);
        }

        if (suma == 0) {
            return true;
        }

        return false;
    }

    /**
     * Returns true when sowing from this computer pit stays at or below index 11, so no seed
     * reaches the human side. For example, pit 9 with 2 seeds gives 11, which is not above 11, so
     * this returns true; with 3 seeds it gives 12 and returns false.
     */
    public boolean ordenadorNonDaPezas(Taboleiro taboleiro, int casela){

        int necesarias = 11;

        if (taboleiro.leeCasela(casela) + casela > necesarias) {
            return false;
        }

        return true;
    }

    /**
     * Returns true when sowing from this human pit stays within pits 0 to 5. For example, pit 2
     * with 3 seeds gives 5 and returns true, while pit 2 with 4 seeds gives 6 and returns false.
     */
    public boolean humanoNonDaPezas(Taboleiro taboleiro, int casela) {

            int necesarias = 5;

            if (taboleiro.leeCasela(casela) + casela > necesarias) {
                return false;
            }

        return true;
    }

    /**
     * Returns true only when every computer pit would stop at or before pit 11, so no computer
     * move can feed the human side.
     */
    public boolean ordenadorNonPodeDarPezas(Taboleiro taboleiro){

        int necesarias = 11;

        for (int i = 6; i < 12; i++) {
            if (taboleiro.leeCasela(i) + i > necesarias) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when no human pit holds enough seeds to reach pit 6 or beyond.
     */
    public boolean humanoNonPodeDarPezas(Taboleiro taboleiro){

        int necesarias = 5;

        for (int i = 0; i < 6; i++) {
            if (taboleiro.leeCasela(i) + i > necesarias) {
                return false;
            }
        }
        return true;
    }

    /**
     * Classifies the pit by index only; the seed count plays no part.
     */
    public boolean xogaHumano(int casela){
        if(casela < 6){
            return true;
        }
        return false;
    }

    public boolean xogaOrdenador(int casela){
        if(casela > 5){
            return true;
        }
        return false;
    }

    /**
     * Returns true when the pit may not be played, and the order of the checks matters. An empty
     * pit is always illegal. Next, if the mover has no pit that can feed the other side, any
     * non-empty pit is allowed, so the feeding rule below cannot block every move. Only then is a
     * move illegal when the opponent's side is empty and this pit's seeds don't reach it. The
     * method does not check that the pit belongs to the side whose turn it is; callers pass
     * indices from the right range.
     */
    public boolean xogadaIlegal(int casela, Taboleiro taboleiro){

        // Counts below 1 are rejected before any feeding rule is looked at.
        if (taboleiro.leeCasela(casela) < 1){
            return true;
        }

        if(xogaHumano(casela) && humanoNonPodeDarPezas(taboleiro)){
            return false;
        }

        if(xogaOrdenador(casela) && ordenadorNonPodeDarPezas(taboleiro)){
            return false;
        }

        // For example, with the computer side empty, human pit 3 holding 2 seeds stops at pit 5
        // and is illegal, while holding 3 seeds reaches pit 6 and is legal.
        if(xogaHumano(casela) && ordenadorNonTenPezas(taboleiro) && humanoNonDaPezas(taboleiro, casela)){
            return true;
        }

        if(xogaOrdenador(casela) && humanoNonTenPezas(taboleiro) && ordenadorNonDaPezas(taboleiro, casela)){
            return true;
        }
        return false;
    }

    /**
     * Keeps asking decideXogada until it returns a legal pit, then plays that pit on the given
     * board. The loop ends only once a legal pit comes back. The search levels return the same pit
     * for the same board, so they rely on a legal move existing; level 0 draws a new random pit on
     * each pass.
     */
    public void ordenadorXoga(ManexaTaboleiro mt, Taboleiro taboleiro, boolean finDoXogo, int nivel) {

        int casela = 0;

        do {

            casela=decideXogada(nivel, taboleiro, mt);

        } while(mt.xogadaIlegal(casela, taboleiro)==true);

        // The check repeats the loop's exit condition, so the move is played on the board only
        // after legality has been confirmed.
        if(xogadaIlegal(casela, taboleiro) == false){
            xoga(casela, taboleiro);
        }

    }

    /**
     * A forced move comes before any level choice. Levels 0 to 8 pick a strategy, and any other
     * level gets pit 6.
     */
    public int decideXogada(int nivel, Taboleiro taboleiroPrincipal, ManexaTaboleiro mt){

        int unica=unicaXogadaOrdenador(taboleiroPrincipal);
        // unicaXogadaOrdenador returns -1 when there is a real choice and 0 when every computer
        // pit is empty; only a positive pit index is taken as forced.
        if(unica>0) return unica;

        if (nivel == 0){
            return xogadaAleatoria();
        }
        if (nivel == 1){
            return xogadaNivel1(taboleiroPrincipal, mt);
        }
        if (nivel == 2){
            return xogadaNivel2(taboleiroPrincipal, mt);
        }
        if (nivel == 3){
            return xogadaNivel3(taboleiroPrincipal, mt);
        }
        if (nivel == 4){
            return xogadaNivel4(taboleiroPrincipal,mt);
        }
        if (nivel == 5){
            return xogadaNivel5(taboleiroPrincipal,mt);
        }
        if (nivel == 6){
            return xogadaNivel6(taboleiroPrincipal,mt);
        }
        if (nivel == 7){
            return xogadaNivel7(taboleiroPrincipal,mt);
        }
        if (nivel == 8){
            return xogadaNivel8(taboleiroPrincipal,mt);
        }

        // Xogada por defecto
        return 6;
    }

    /**
     * Counts the empty pits on the computer side and remembers the highest-indexed non-empty one.
     * At least five empties means at most one pit can be played. For example, pits 6 to 11 holding
     * 0,0,3,0,0,0 give five zeros and return 8. All six empty gives six zeros and returns 0.
     */
    public int unicaXogadaOrdenador(Taboleiro taboleiro) {

        int numCeros = 0;
        int xogadaValida = 0;

        for (int i=0; i<12; i++) {
            // Indices 0 to 5 are skipped, so only pits 6 to 11 are counted.
            if (i<6) continue;
            if (taboleiro.leeCasela(i)==0) numCeros++;
            else xogadaValida=i;
        }
        // Fewer than five empty pits means two or more pits still hold seeds, and -1 signals that
        // a choice is left.
        if (numCeros<5) return -1;
        else return xogadaValida;
    }

    public int xogadaAleatoria() {
        Random r = new Random();
        // nextInt(6) yields 0 to 5, and adding 6 moves this onto computer pits 6 to 11. The pit
        // may be empty or illegal; ordenadorXoga then asks again.
        return r.nextInt(6)+6;
    }

    /**
     * Copies all twelve pit counts and both capture counters into a new board, so the searches can
     * run xoga on the copy without touching the board they were given.
     */
    public Taboleiro copiaTaboleiro(Taboleiro taboleiro) {

        Taboleiro novoTaboleiro = new Taboleiro();

        for(int i =0; i<12; i++){
            novoTaboleiro.ponCasela(i, taboleiro.leeCasela(i));
        }
        novoTaboleiro.ordenador = taboleiro.ordenador;
        novoTaboleiro.humano = taboleiro.humano;

        return novoTaboleiro;
    }

    /**
     * Scores a board from the computer's side: the seeds in pits 6 to 11 plus 100 times the
     * difference in captured seeds. For example, 10 seeds on the computer side with ordenador 4
     * and humano 2 scores 10 + 400 - 200 = 210. The factor of 100 makes captures outweigh seeds on
     * the board, and the board seeds only separate positions with equal captures.
     */
    public int valoraPosicion(Taboleiro taboleiro) {

        int valoracion=0;

        for(int i=6; i<12; i++) {
            valoracion+=taboleiro.leeCasela(i);
        }

        valoracion+=taboleiro.ordenador*100;
        valoracion-=taboleiro.humano*100;

        return valoracion;
    }

    //*****************************Niveis de IA******************************//

    public int xogadaNivel1(Taboleiro taboleiroPrincipal, ManexaTaboleiro mt){

        // Pit 6 comes back unchanged only when no computer pit is legal.
        int xogada = 6;
        // Any real score is above Integer.MIN_VALUE, so the first legal pit always replaces the
        // default.
        int maxValoracion = Integer.MIN_VALUE;
        int valoracion = maxValoracion;

        for(int i = 6; i < 12 ; i++) {

            // A fresh copy for each candidate keeps earlier trial moves from piling up on the
            // board being scored.
            Taboleiro taboleiroAnalise = copiaTaboleiro(taboleiroPrincipal);

            if(xogadaIlegal(i, taboleiroAnalise) == false){
                mt.xoga(i, taboleiroAnalise);

                valoracion = mt.valoraPosicion(taboleiroAnalise);

                // The strict comparison keeps the lowest-numbered pit among those with equal
                // scores.
                if(valoracion > maxValoracion){
                    maxValoracion = valoracion;
                    xogada = i;
                }
            }
        }
        return xogada;
    }

    public int xogadaNivel2(Taboleiro taboleiroPrincipal, ManexaTaboleiro mt){

        // Two plies. Each legal computer move is scored by the human reply that gives the lowest
        // score, and the move with the highest such score wins. maxValoracion holds the best score
        // found so far for the computer.
        int xogada = 6;
        int maxValoracion = Integer.MIN_VALUE;
        int minValoracion = maxValoracion;

        for(int i = 6; i < 12; i++) {
            if(xogadaIlegal(i, taboleiroPrincipal) == false){

                // The lowest reply score is reset for each computer move, so replies to one move
                // don't affect the next.
                minValoracion = Integer.MAX_VALUE;
                int valoracion2 = minValoracion;

                for(int j = 0; j < 6; j++) {

                    // xoga changes the board, so each human reply starts from a new copy with the
                    // computer move i played again.
                    Taboleiro taboleiroAnalise = copiaTaboleiro(taboleiroPrincipal);

                    mt.xoga(i, taboleiroAnalise);

                    if(xogadaIlegal(j, taboleiroAnalise) == false){
                        mt.xoga(j, taboleiroAnalise);
                        valoracion2 = mt.valoraPosicion(taboleiroAnalise);

                        // If the human has no legal reply, minValoracion stays Integer.MAX_VALUE
                        // and this move ranks above every other.
                        if(valoracion2 < minValoracion){
                            minValoracion = valoracion2;
                        }
                        // Once one reply scores below the best move already found, this move's
                        // lowest score cannot beat it, so the remaining replies are skipped.
                        if(valoracion2 < maxValoracion){
                            break;
                        }
                    }
                }
                // The strict comparison keeps the earlier pit when two moves share the same
                // guaranteed score.
                if(minValoracion > maxValoracion){
                    maxValoracion = minValoracion;
                    xogada = i;
                }
            }
        }
        return xogada;
    }

    public int xogadaNivel3(Taboleiro taboleiroPrincipal, ManexaTaboleiro mt){

        // Three plies: computer, human, computer. minValoracionJ is the lowest score over human
        // replies j, and maxValoracionK is the highest over computer moves k.
        int valoracionK = 0;

        // Holds the best guaranteed score among the computer moves already searched, and acts as
        // the cutoff bound for the human level.
        int maxValoracionI = Integer.MIN_VALUE;

        int xogada = 6;

        for (int i = 6; i < 12; i++){
            if(xogadaIlegal(i, taboleiroPrincipal) == false){

                // Move i is played once on its own copy; each human reply below then copies from
                // that board.
                Taboleiro taboleiroAnaliseI = copiaTaboleiro(taboleiroPrincipal);

                mt.xoga(i, taboleiroAnaliseI);

                int minValoracionJ = Integer.MAX_VALUE;

                for (int j = 0; j < 6; j++){

                    // Each reply j gets its own copy, so trying one reply does not disturb the
                    // board for the next.
                    Taboleiro taboleiroAnaliseJ = copiaTaboleiro(taboleiroAnaliseI);

                    if(xogadaIlegal(j, taboleiroAnaliseJ) == false){

                        mt.xoga(j, taboleiroAnaliseJ);

                        // If the computer has no legal move after reply j, this stays
                        // Integer.MIN_VALUE. That makes reply j the worst case and ends the j loop
                        // through the cutoff below.
                        int maxValoracionK = Integer.MIN_VALUE;

                        for (int k = 6; k < 12; k++){

                            // Each computer move k is tried on its own copy of the board after
                            // reply j.
                            Taboleiro taboleiroAnaliseK = copiaTaboleiro(taboleiroAnaliseJ);

                            if(xogadaIlegal(k, taboleiroAnaliseK) == false){

                                mt.xoga(k, taboleiroAnaliseK);

                                valoracionK = mt.valoraPosicion(taboleiroAnaliseK);

                                if(valoracionK > maxValoracionK){
                                    maxValoracionK = valoracionK;
                                }
                                // Once some k scores above the lowest reply found so far, this
                                // reply's maximum cannot lower minValoracionJ, so the remaining k
                                // are skipped.
                                if(valoracionK > minValoracionJ){
                                    break;
                                }
                            }
                        }
                        if(maxValoracionK < minValoracionJ){
                            minValoracionJ = maxValoracionK;
                        }
                        // minValoracionJ can only end at or below maxValoracionK, which is already
                        // below the best move found, so move i cannot win and its remaining
                        // replies are skipped.
                        if(maxValoracionK < maxValoracionI){
                            break;
                        }
                    }
                }
                // If the human has no legal reply after i, minValoracionJ stays Integer.MAX_VALUE
                // and move i ranks above every other move.
                if(minValoracionJ > maxValoracionI){
                    maxValoracionI = minValoracionJ;
                    xogada = i;
                }
            }
        }
        return xogada;
    }

    /**
     * Four plies with the same cutoff scheme as xogadaNivel3: computer i, then human j, computer k
     * and human l, taking the lowest score over l and the highest over k. Up to 6^4 = 1296
     * positions are scored before cutoffs.
     */
    public int xogadaNivel4(Taboleiro taboleiroPrincipal,ManexaTaboleiro mt){

        int valoracionL = 0;

        int maxValoracionI = Integer.MIN_VALUE;

        int xogada = 6;

        for (int i = 6; i < 12; i++){
            if(xogadaIlegal(i, taboleiroPrincipal) == false){

                Taboleiro taboleiroAnaliseI = copiaTaboleiro(taboleiroPrincipal);

                mt.xoga(i, taboleiroAnaliseI);

                // Lowest score over the human replies to move i; it starts at Integer.MAX_VALUE,
                // so a move with no legal replies wins.
                int minValoracionJ = Integer.MAX_VALUE;

                for (int j = 0; j < 6; j++){

                    Taboleiro taboleiroAnaliseJ = copiaTaboleiro(taboleiroAnaliseI);

                    if(xogadaIlegal(j, taboleiroAnaliseJ) == false){

                        mt.xoga(j, taboleiroAnaliseJ);

                        int maxValoracionK = Integer.MIN_VALUE;

                        for (int k = 6; k < 12; k++){

                            Taboleiro taboleiroAnaliseK = copiaTaboleiro(taboleiroAnaliseJ);

                            if(xogadaIlegal(k, taboleiroAnaliseK) == false){

                                mt.xoga(k, taboleiroAnaliseK);

                                // Lowest score over the human replies l to computer move k.
                                int minValoracionL = Integer.MAX_VALUE;

                                for (int l = 0; l < 6; l++){

                                    Taboleiro taboleiroAnaliseL = copiaTaboleiro(taboleiroAnaliseK);

                                    if(xogadaIlegal(l, taboleiroAnaliseL) == false){

                                        mt.xoga(l, taboleiroAnaliseL);

                                        valoracionL = mt.valoraPosicion(taboleiroAnaliseL);

                                        if(valoracionL < minValoracionL){
                                            minValoracionL = valoracionL;
                                        }
                                        // A reply scoring below the best k already found means
                                        // this k cannot raise maxValoracionK, so the remaining
                                        // replies l are skipped.
                                        if(valoracionL < maxValoracionK){
                                            break;
                                        }
                                    }
                                }
                                if(minValoracionL > maxValoracionK){
                                    maxValoracionK = minValoracionL;
                                }
                                // Once some k is worth more than the lowest reply j found so far,
                                // this reply j cannot lower minValoracionJ, so the remaining k are
                                // skipped.
                                if(minValoracionL > minValoracionJ){
                                    break;
                                }
                            }
                        }
                        if(maxValoracionK < minValoracionJ){
                            minValoracionJ = maxValoracionK;
                        }
                        // This reply already holds move i below the best move found, so the
                        // remaining replies j are skipped.
                        if(maxValoracionK < maxValoracionI){
                            break;
                        }
                    }
                }
                // The strict comparison keeps the lowest-numbered pit among moves with equal
                // guaranteed scores.
                if(minValoracionJ > maxValoracionI){
                    maxValoracionI = minValoracionJ;
                    xogada = i;
                }
            }
        }
        return xogada;
    }

    /**
     * Five plies, ending on a computer move m that takes the highest score. It uses the same
     * pattern: after each child loop the parent's bound is updated, then the remaining siblings
     * are cut off if that bound has already lost against the level above. Up to 6^5 = 7776
     * positions are scored before cutoffs.
     */
    public int xogadaNivel5(Taboleiro taboleiroPrincipal,ManexaTaboleiro mt){

        int valoracionM = 0;

        int maxValoracionI = Integer.MIN_VALUE;

        int xogada = 6;

        for (int i = 6; i < 12; i++){
            if(xogadaIlegal(i, taboleiroPrincipal) == false){

                Taboleiro taboleiroAnaliseI = copiaTaboleiro(taboleiroPrincipal);

                mt.xoga(i, taboleiroAnaliseI);

                int minValoracionJ = Integer.MAX_VALUE;

                for (int j = 0; j < 6; j++){

                    Taboleiro taboleiroAnaliseJ = copiaTaboleiro(taboleiroAnaliseI);

                    if(xogadaIlegal(j, taboleiroAnaliseJ) == false){

                        mt.xoga(j, taboleiroAnaliseJ);

                        int maxValoracionK = Integer.MIN_VALUE;

                        for (int k = 6; k < 12; k++){

                            Taboleiro taboleiroAnaliseK = copiaTaboleiro(taboleiroAnaliseJ);

                            if(xogadaIlegal(k, taboleiroAnaliseK) == false){

                                mt.xoga(k, taboleiroAnaliseK);

                                int minValoracionL = Integer.MAX_VALUE;

                                for (int l = 0; l < 6; l++){

                                    Taboleiro taboleiroAnaliseL = copiaTaboleiro(taboleiroAnaliseK);

                                    if(xogadaIlegal(l, taboleiroAnaliseL) == false){

                                        mt.xoga(l, taboleiroAnaliseL);

                                        // If the computer has no legal move m, this stays
                                        // Integer.MIN_VALUE, which then becomes this reply l's
                                        // value and ends the l loop.
                                        int maxValoracionM = Integer.MIN_VALUE;

                                        for (int m = 6; m < 12; m++){

                                            Taboleiro taboleiroAnaliseM = copiaTaboleiro(taboleiroAnaliseL);

                                            if(xogadaIlegal(m, taboleiroAnaliseM) == false){

                                                mt.xoga(m, taboleiroAnaliseM);

                                                valoracionM = mt.valoraPosicion(taboleiroAnaliseM);

                                                if(valoracionM > maxValoracionM){
                                                    maxValoracionM = valoracionM;
                                                }
                                                // A computer move above the current lowest l score
                                                // cannot lower minValoracionL, so the remaining m
                                                // are skipped.
                                                if(valoracionM > minValoracionL){
                                                    break;
                                                }
                                            }
                                        }
                                        if(maxValoracionM < minValoracionL){
                                            minValoracionL = maxValoracionM;
                                        }
                                        // This reply l holds k below the best k found, so the
                                        // remaining replies l are skipped.
                                        if(maxValoracionM < maxValoracionK){
                                            break;
                                        }
                                    }
                                }
                                if(minValoracionL > maxValoracionK){
                                    maxValoracionK = minValoracionL;
                                }
                                if(minValoracionL > minValoracionJ){
                                    break;
                                }
                            }
                        }
                        if(maxValoracionK < minValoracionJ){
                            minValoracionJ = maxValoracionK;
                        }
                        if(maxValoracionK < maxValoracionI){
                            break;
                        }
                    }
                }
                // The root picks the move whose worst case over the searched replies is highest.
                if(minValoracionJ > maxValoracionI){
                    maxValoracionI = minValoracionJ;
                    xogada = i;
                }
            }
        }
        return xogada;
    }

    /**
     * Six plies, ending on a human reply n that takes the lowest score. The cutoff pattern is the
     * same as at the shallower levels. Each node copies its parent board once per child, so up to
     * 6^6 = 46656 boards are scored before cutoffs.
     */
    public int xogadaNivel6(Taboleiro taboleiroPrincipal,ManexaTaboleiro mt){

        int valoracion = 0;

        int maxValoracionI = Integer.MIN_VALUE;

        int xogada = 6;

        for(int i=6; i<12; i++) {

            if(xogadaIlegal(i, taboleiroPrincipal) == false){

                Taboleiro taboleiroAnaliseI = copiaTaboleiro(taboleiroPrincipal);

                mt.xoga(i, taboleiroAnaliseI);

                // Integer.MAX_VALUE means no reply has been scored yet. If it stays there, move i
                // had no legal human reply and is chosen.
                int minValoracionJ = Integer.MAX_VALUE;

                for (int j = 0; j < 6; j++){

                    Taboleiro taboleiroAnaliseJ = copiaTaboleiro(taboleiroAnaliseI);

                    if(xogadaIlegal(j, taboleiroAnaliseJ) == false){

                        mt.xoga(j, taboleiroAnaliseJ);

                        int maxValoracionK = Integer.MIN_VALUE;

                        for (int k = 6; k < 12; k++){

                            Taboleiro taboleiroAnaliseK = copiaTaboleiro(taboleiroAnaliseJ);

                            if(xogadaIlegal(k, taboleiroAnaliseK) == false){

                                mt.xoga(k, taboleiroAnaliseK);

                                int minValoracionL = Integer.MAX_VALUE;

                                for (int l = 0; l < 6; l++){

                                    Taboleiro taboleiroAnaliseL = copiaTaboleiro(taboleiroAnaliseK);

                                    if(xogadaIlegal(l, taboleiroAnaliseL) == false){

                                        mt.xoga(l, taboleiroAnaliseL);

                                        int maxValoracionM = Integer.MIN_VALUE;

                                        for (int m = 6; m < 12; m++){

                                            Taboleiro taboleiroAnaliseM = copiaTaboleiro(taboleiroAnaliseL);

                                            if(xogadaIlegal(m, taboleiroAnaliseM) == false){

                                                mt.xoga(m, taboleiroAnaliseM);

                                                // Lowest score over the human replies n at the
                                                // deepest level.
                                                int minValoracionN = Integer.MAX_VALUE;

                                                for (int n = 0; n < 6; n++){

                                                    Taboleiro taboleiroAnaliseN = copiaTaboleiro(taboleiroAnaliseM);

                                                    if(xogadaIlegal(n, taboleiroAnaliseN) == false){

                                                        mt.xoga(n, taboleiroAnaliseN);

                                                        valoracion = mt.valoraPosicion(taboleiroAnaliseN);

                                                        if(valoracion < minValoracionN){minValoracionN = valoracion;}
                                                        // A reply below the current maximum over m means
                                                        // this m cannot raise maxValoracionM, so the
                                                        // remaining n are skipped.
                                                        if(valoracion < maxValoracionM){break;}
                                                    }
                                                }
                                                if(minValoracionN > maxValoracionM){maxValoracionM = minValoracionN;}
                                                // This m already exceeds the lowest l score, so the
                                                // remaining m are skipped.
                                                if(minValoracionN > minValoracionL){break;}
                                            }
                                        }
                                        if(maxValoracionM < minValoracionL){minValoracionL = maxValoracionM;}
                                        if(maxValoracionM < maxValoracionK){break;}
                                    }
                                }
                                if(minValoracionL > maxValoracionK){maxValoracionK = minValoracionL;}
                                if(minValoracionL > minValoracionJ){break;}
                            }
                        }
                        if(maxValoracionK < minValoracionJ){minValoracionJ = maxValoracionK;}
                        if(maxValoracionK < maxValoracionI){break;}
                    }
                }
                // Ties keep the earlier pit, because only a strictly higher guaranteed score
                // replaces xogada.
                if(minValoracionJ > maxValoracionI){maxValoracionI = minValoracionJ; xogada = i;}
            }
        }
        return xogada;
    }

    /**
     * Seven plies, ending on a computer move o that takes the highest score, with the same nested
     * update-then-cutoff pattern. Up to 6^7 = 279936 boards are scored before cutoffs.
     */
    public int xogadaNivel7(Taboleiro taboleiroPrincipal,ManexaTaboleiro mt){

        int valoracion = 0;

        int maxValoracionI = Integer.MIN_VALUE;

        int xogada = 6;

        for(int i=6; i<12; i++) {

            if(xogadaIlegal(i, taboleiroPrincipal) == false){

                Taboleiro taboleiroAnaliseI = copiaTaboleiro(taboleiroPrincipal);

                mt.xoga(i, taboleiroAnaliseI);

                int minValoracionJ = Integer.MAX_VALUE;

                for (int j = 0; j < 6; j++){

                    Taboleiro taboleiroAnaliseJ = copiaTaboleiro(taboleiroAnaliseI);

                    if(xogadaIlegal(j, taboleiroAnaliseJ) == false){

                        mt.xoga(j, taboleiroAnaliseJ);

                        int maxValoracionK = Integer.MIN_VALUE;

                        for (int k = 6; k < 12; k++){

                            Taboleiro taboleiroAnaliseK = copiaTaboleiro(taboleiroAnaliseJ);

                            if(xogadaIlegal(k, taboleiroAnaliseK) == false){

                                mt.xoga(k, taboleiroAnaliseK);

                                int minValoracionL = Integer.MAX_VALUE;

                                for (int l = 0; l < 6; l++){

                                    Taboleiro taboleiroAnaliseL = copiaTaboleiro(taboleiroAnaliseK);

                                    if(xogadaIlegal(l, taboleiroAnaliseL) == false){

                                        mt.xoga(l, taboleiroAnaliseL);

                                        int maxValoracionM = Integer.MIN_VALUE;

                                        for (int m = 6; m < 12; m++){

                                            Taboleiro taboleiroAnaliseM = copiaTaboleiro(taboleiroAnaliseL);

                                            if(xogadaIlegal(m, taboleiroAnaliseM) == false){

                                                mt.xoga(m, taboleiroAnaliseM);

                                                int minValoracionN = Integer.MAX_VALUE;

                                                for (int n = 0; n < 6; n++){

                                                    Taboleiro taboleiroAnaliseN = copiaTaboleiro(taboleiroAnaliseM);

                                                    if(xogadaIlegal(n, taboleiroAnaliseN) == false){

                                                        mt.xoga(n, taboleiroAnaliseN);

                                                        // If the computer has no legal move o, this stays
                                                        // Integer.MIN_VALUE, so reply n is counted as the
                                                        // worst case for the computer.
                                                        int maxValoracionO = Integer.MIN_VALUE;

                                                        for (int o = 6; o < 12; o++){

                                                            Taboleiro taboleiroAnaliseO = copiaTaboleiro(taboleiroAnaliseN);

                                                            if(xogadaIlegal(o, taboleiroAnaliseO) == false){

                                                                mt.xoga(o, taboleiroAnaliseO);

                                                                valoracion = mt.valoraPosicion(taboleiroAnaliseO);

                                                                if(valoracion > maxValoracionO){maxValoracionO = valoracion;}
                                                                // A computer move above the current lowest n score
                                                                // cannot lower minValoracionN, so the remaining o
                                                                // are skipped.
                                                                if(valoracion > minValoracionN){break;}
                                                            }
                                                        }
                                                        if(maxValoracionO < minValoracionN){minValoracionN = maxValoracionO;}
                                                        // This reply n already holds m below the best m
                                                        // found, so the remaining n are skipped.
                                                        if(maxValoracionO < maxValoracionM){break;}
                                                    }
                                                }
                                                if(minValoracionN > maxValoracionM){maxValoracionM = minValoracionN;}
                                                if(minValoracionN > minValoracionL){break;}
                                            }
                                        }
                                        if(maxValoracionM < minValoracionL){minValoracionL = maxValoracionM;}
                                        if(maxValoracionM < maxValoracionK){break;}
                                    }
                                }
                                if(minValoracionL > maxValoracionK){maxValoracionK = minValoracionL;}
                                if(minValoracionL > minValoracionJ){break;}
                            }
                        }
                        if(maxValoracionK < minValoracionJ){minValoracionJ = maxValoracionK;}
                        if(maxValoracionK < maxValoracionI){break;}
                    }
                }
                // The chosen pit is the one whose seven-ply worst case is highest; the earlier pit
                // wins ties.
                if(minValoracionJ > maxValoracionI){maxValoracionI = minValoracionJ; xogada = i;}
            }
        }
        return xogada;
    }

    /**
     * Eight plies, ending on a human reply p that takes the lowest score, with the same nested
     * update-then-cutoff pattern as the shallower levels. Up to 6^8 = 1679616 boards are scored
     * before cutoffs, and each node copies the board once per child.
     */
    public int xogadaNivel8(Taboleiro taboleiroPrincipal,ManexaTaboleiro mt){

        int valoracion = 0;

        int maxValoracionI = Integer.MIN_VALUE;

        int xogada = 6;

        for(int i=6; i<12; i++) {

            if(xogadaIlegal(i, taboleiroPrincipal) == false){

                Taboleiro taboleiroAnaliseI = copiaTaboleiro(taboleiroPrincipal);

                mt.xoga(i, taboleiroAnaliseI);

                int minValoracionJ = Integer.MAX_VALUE;

                for (int j = 0; j < 6; j++){

                    Taboleiro taboleiroAnaliseJ = copiaTaboleiro(taboleiroAnaliseI);

                    if(xogadaIlegal(j, taboleiroAnaliseJ) == false){

                        mt.xoga(j, taboleiroAnaliseJ);

                        int maxValoracionK = Integer.MIN_VALUE;

                        for (int k = 6; k < 12; k++){

                            Taboleiro taboleiroAnaliseK = copiaTaboleiro(taboleiroAnaliseJ);

                            if(xogadaIlegal(k, taboleiroAnaliseK) == false){

                                mt.xoga(k, taboleiroAnaliseK);

                                int minValoracionL = Integer.MAX_VALUE;

                                for (int l = 0; l < 6; l++){

                                    Taboleiro taboleiroAnaliseL = copiaTaboleiro(taboleiroAnaliseK);

                                    if(xogadaIlegal(l, taboleiroAnaliseL) == false){

                                        mt.xoga(l, taboleiroAnaliseL);

                                        int maxValoracionM = Integer.MIN_VALUE;

                                        for (int m = 6; m < 12; m++){

                                            Taboleiro taboleiroAnaliseM = copiaTaboleiro(taboleiroAnaliseL);

                                            if(xogadaIlegal(m, taboleiroAnaliseM) == false){

                                                mt.xoga(m, taboleiroAnaliseM);

                                                int minValoracionN = Integer.MAX_VALUE;

                                                for (int n = 0; n < 6; n++){

                                                    Taboleiro taboleiroAnaliseN = copiaTaboleiro(taboleiroAnaliseM);

                                                    if(xogadaIlegal(n, taboleiroAnaliseN) == false){

                                                        mt.xoga(n, taboleiroAnaliseN);

                                                        int maxValoracionO = Integer.MIN_VALUE;

                                                        for (int o = 6; o < 12; o++){

                                                            Taboleiro taboleiroAnaliseO = copiaTaboleiro(taboleiroAnaliseN);

                                                            if(xogadaIlegal(o, taboleiroAnaliseO) == false){

                                                                mt.xoga(o, taboleiroAnaliseO);

                                                                // Lowest score over the human replies p at the
                                                                // deepest level. It stays Integer.MAX_VALUE when the
                                                                // human has no legal reply.
                                                                int minValoracionP = Integer.MAX_VALUE;

                                                                for (int p = 0; p < 6; p++){

                                                                    Taboleiro taboleiroAnaliseP = copiaTaboleiro(taboleiroAnaliseO);

                                                                    if(xogadaIlegal(p, taboleiroAnaliseP) == false){

                                                                        mt.xoga(p, taboleiroAnaliseP);

                                                                        valoracion = mt.valoraPosicion(taboleiroAnaliseP);

                                                                        if(valoracion < minValoracionP){minValoracionP = valoracion;}
                                                                        // A reply below the current maximum over o means
                                                                        // this o cannot raise maxValoracionO, so the
                                                                        // remaining p are skipped.
                                                                        if(valoracion < maxValoracionO){break;}
                                                                    }
                                                                }
                                                                if(minValoracionP > maxValoracionO){maxValoracionO = minValoracionP;}
                                                                // This o already exceeds the lowest n score, so the
                                                                // remaining o are skipped.
                                                                if(minValoracionP > minValoracionN){break;}
                                                            }
                                                        }
                                                        if(maxValoracionO < minValoracionN){minValoracionN = maxValoracionO;}
                                                        // This reply n already holds m below the best m
                                                        // found, so the remaining n are skipped.
                                                        if(maxValoracionO < maxValoracionM){break;}
                                                    }
                                                }
                                                if(minValoracionN > maxValoracionM){maxValoracionM = minValoracionN;}
                                                if(minValoracionN > minValoracionL){break;}
                                            }
                                        }
                                        if(maxValoracionM < minValoracionL){minValoracionL = maxValoracionM;}
                                        if(maxValoracionM < maxValoracionK){break;}
                                    }
                                }
                                if(minValoracionL > maxValoracionK){maxValoracionK = minValoracionL;}
                                if(minValoracionL > minValoracionJ){break;}
                            }
                        }
                        if(maxValoracionK < minValoracionJ){minValoracionJ = maxValoracionK;}
                        if(maxValoracionK < maxValoracionI){break;}
                    }
                }
                // The strict comparison keeps the lowest-numbered pit with the highest worst-case
                // score.
                if(minValoracionJ > maxValoracionI){maxValoracionI = minValoracionJ; xogada = i;}
            }
        }
        return xogada;
    }
}
